package pdf.tools.list;

import android.view.View;

import app.ads.AdGate;

import models.PdfFile;

/**
 * Opens the tapped PDF once the ad gate has finished, whether or not an ad was actually shown.
 */
public final class PdfItemClickListener implements View.OnClickListener {
    public final SearchDialogAdapter owner;
    public final PdfFile pdfFileModel;

    public PdfItemClickListener(SearchDialogAdapter fileListAdapter, PdfFile pdfFile) {
        this.owner = fileListAdapter;
        this.pdfFileModel = pdfFile;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SearchDialogAdapter fileListAdapter = this.owner;
        PdfFile pdfFile = this.pdfFileModel;
        AdGate.getInstance().showAd(fileListAdapter.getActivity(), new PdfOpenCallback(fileListAdapter, pdfFile));
    }
}
