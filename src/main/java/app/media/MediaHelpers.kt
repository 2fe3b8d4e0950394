package app.media

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The one date format of the file lists, e.g. "05 Mar 2024".
 */
object DateFormats {
    @JvmField
    val dateFormat = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
}

/**
 * A byte count as the lists show it: "512 B", "1.5 KB", "2.0 MB", "1.1 GB".
 */
fun formatSize(bytes: Long): String {
    // Below 1024 the exact count is shown with no decimals.
    if (bytes < 1024) return "$bytes B"
    val units = arrayOf("KB", "MB", "GB", "TB")
    var value = bytes / 1024.0
    var unit = 0
    // TB is the last unit, so larger counts stay in TB. 2048 TB shows as "2048.0 TB".
    while (value >= 1024 && unit < units.size - 1) {
        value /= 1024
        unit++
    }
    // Locale.US keeps the dot as the decimal mark. 1536 bytes gives "1.5 KB".
    return String.format(Locale.US, "%.1f %s", value, units[unit])
}

/**
 * The first page of the PDF at uri as a small bitmap, or null when it cannot be rendered.
 */
fun loadBitmap(context: Context, uri: Uri): Bitmap? {
    return try {
        context.contentResolver.openFileDescriptor(uri, "r")?.use { descriptor ->
            PdfRenderer(descriptor).use { renderer ->
                if (renderer.pageCount == 0) return null
                renderer.openPage(0).use { page ->
                    val width = 200
                    // The height keeps the page's ratio at width 200. A 600x800 page gives 266
                    // (200*800/600, rounded down). Both maxOf guards keep a zero size from
                    // dividing by zero or asking for an empty bitmap.
                    val height = maxOf(1, width * page.height / maxOf(1, page.width))
                    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                    // White first, so areas the page leaves blank are white rather than
                    // transparent.
                    bitmap.eraseColor(Color.WHITE)
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                    bitmap
                }
            }
        }
    } catch (e: Throwable) {
        // Throwable is caught, so an out-of-memory error from the bitmap also ends as null.
        null
    }
}
