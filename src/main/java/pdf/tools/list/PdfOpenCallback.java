/*
 * Runs after the ad step of a search-result tap. A shown ad resets the user action count to zero,
 * and in either case the viewer activity starts with the file's Uri string and name as extras.
 */
package pdf.tools.list;

import android.content.Intent;

import app.ads.ResultCallback;

import com.pelveno.reader.viewer.convert.image.to.pdf.activities.PDFViewerActivity;

import models.PdfFile;

public final class PdfOpenCallback implements ResultCallback {
    public final SearchDialogAdapter adapter;
    public final PdfFile pdfFile;

    public PdfOpenCallback(SearchDialogAdapter adapter, PdfFile pdfFile) {
        this.adapter = adapter;
        this.pdfFile = pdfFile;
    }

    @Override // app.ads.ResultCallback
    public final void onAdFinished(boolean adShown) {
        if (adShown) {
            adapter.getPrefHelper().setUserActionCount(0);
        }
        adapter.getActivity().startActivity(new Intent(adapter.getActivity(), PDFViewerActivity.class).putExtra("pathOfItem", pdfFile.uri.toString()).putExtra("fileName", pdfFile.name));
    }
}
