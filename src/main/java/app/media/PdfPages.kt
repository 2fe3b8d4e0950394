package app.media

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import com.shockwave.pdfium.PdfiumCore
import models.PageBitmap

/**
 * Renders every page of the PDF at path (a content or file Uri as text) to a bitmap, numbered from
 * 1 and not selected, for the split and PDF-to-images grid.
 */
fun fetchPdfPages(context: Context, path: String): ArrayList<PageBitmap> {
    val pages = ArrayList<PageBitmap>()
    val core = PdfiumCore(context)
    // A provider that returns no descriptor gives an empty list. Errors from opening the uri are
    // not caught and reach the caller.
    val descriptor = context.contentResolver.openFileDescriptor(Uri.parse(path), "r") ?: return pages
    val document = core.newDocument(descriptor, null)
    try {
        for (index in 0 until core.getPageCount(document)) {
            core.openPage(document, index)
            val width = core.getPageWidth(document, index)
            val height = core.getPageHeight(document, index)
            // Every page is kept in memory at its full rendered size, so memory grows with both
            // page count and page size.
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            core.renderPageBitmap(document, bitmap, index, 0, 0, width, height)
            // Page numbers start at 1, while pdfium's indices start at 0.
            pages.add(PageBitmap(bitmap, index + 1, false))
        }
    } finally {
        // The document is closed even when a page fails. The exception still reaches the caller,
        // and the pages rendered so far are dropped with it.
        core.closeDocument(document)
    }
    return pages
}
