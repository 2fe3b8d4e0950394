/*
 * Shaped as a coroutine block for CoroutineScope.launch, and tied to one PDF list row.
 */
package pdf.tools.list

import app.media.AppUtils
import com.bumptech.glide.Glide
import kotlinx.coroutines.CoroutineScope
import models.PdfFile

/** Loads the PDF's thumbnail once and shows it in the holder's image view. */
class LoadThumbnailCoroutine(private val pdfFile: PdfFile, private val holder: PdfListAdapter.PdfItemViewHolder) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The bitmap is cached on the PdfFile, so binding the same file again skips loading it.
        if (pdfFile.thumbnail == null) pdfFile.thumbnail =
            AppUtils.loadBitmap(holder.itemView.context, pdfFile.uri)
        // Any exception from Glide is swallowed, leaving the row without a thumbnail.
        try {
            Glide.with(holder.itemView.context)
                .load(pdfFile.thumbnail)
                .into(holder.thumbnail)
        } catch (ignored: Exception) {
        }
    }
}
