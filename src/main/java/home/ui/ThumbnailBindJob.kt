package home.ui

import app.media.AppUtils
import models.PdfFile
import com.bumptech.glide.Glide

suspend fun bindThumbnail(pdfItem: PdfFile, adapter: PdfListAdapter, holder: PdfListAdapter.PdfItemViewHolder) {
    // The thumbnail is cached on the item after its first load. A failure here skips binding the
    // image.
    try {
        if (pdfItem.thumbnail == null) {
            pdfItem.thumbnail =
                AppUtils.getThumbnail(adapter.activity, pdfItem.uri)
        }
    } catch (e: Exception) {
        return
    }
    try {
        Glide.with(adapter.activity)
            .load(pdfItem.thumbnail).h().into(holder.thumbnail)
    } catch (e: Exception) {
    }
}
