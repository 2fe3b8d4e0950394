package app.pdf.ui

import android.view.View
import androidx.lifecycle.Observer
import app.media.Resource
import app.media.Status
import com.pelveno.reader.viewer.convert.image.to.pdf.activities.PdfToolsGenericActivity
import models.PdfFile

/**
 * Puts the device's PDFs into the tool screen's list once they are loaded; with none, the
 * "no PDF" text shows.
 */
class PdfFilesObserver(private val activity: PdfToolsGenericActivity) : Observer<@JvmSuppressWildcards Resource<List<PdfFile>>> {
    override fun onChanged(value: Resource<List<PdfFile>>) {
        // Any other status leaves the list and the no-PDF text as they are.
        if (value.status == Status.SUCCESS) {
            // A null payload counts as an empty list, so the no-PDF text shows.
            val files = value.data ?: emptyList()
            activity.adapter.pdfList.clear()
            activity.adapter.pdfList.addAll(files)
            activity.adapter.notifyDataSetChanged()
            activity.noPdfFoundText.visibility = if (files.isEmpty()) View.VISIBLE else View.GONE
        }
    }
}
