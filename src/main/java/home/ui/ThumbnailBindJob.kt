/*
 * Shows a PDF row's thumbnail with Glide. The thumbnail is generated only when the PdfFile has
 * none yet and is then stored on it for later binds. Any exception leaves the row's image as it
 * was.
 */
package home.ui

import app.media.AppUtils
import models.PdfFile
import com.bumptech.glide.Glide
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun bindThumbnail(pdfItem: PdfFile, adapter: PdfListAdapter, holder: PdfListAdapter.PdfItemViewHolder) {
    try {
        if (pdfItem.thumbnail == null) {
            pdfItem.thumbnail =
                AppUtils.getThumbnail(adapter.activity, pdfItem.uri)
        }
    } catch (e: Exception) {
        // If generating the thumbnail fails, the Glide call is skipped entirely.
        return
    }
    try {
        Glide.with(adapter.activity)
            .load(pdfItem.thumbnail).centerCrop().into(holder.thumbnail)
    } catch (e: Exception) {
    }
}

/**
 * Starts bindThumbnail for one row on the main dispatcher; the list adapter calls it on every bind.
 */
fun launchBindThumbnail(pdfItem: PdfFile, adapter: PdfListAdapter, holder: PdfListAdapter.PdfItemViewHolder) {
    CoroutineScope(Dispatchers.Main).launch {
        bindThumbnail(pdfItem, adapter, holder)
    }
}
