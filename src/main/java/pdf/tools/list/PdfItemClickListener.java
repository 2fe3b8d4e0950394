/*
 * Handles a tap on a search result by asking AdGate to show an ad. The PDF itself is opened from
 * the PdfOpenCallback passed along, not here.
 */
package pdf.tools.list;

import android.view.View;

import app.ads.AdGate;

import models.PdfFile;

public final class PdfItemClickListener implements View.OnClickListener {
    public final SearchDialogAdapter adapter;
    public final PdfFile pdfFile;

    public PdfItemClickListener(SearchDialogAdapter adapter, PdfFile pdfFile) {
        this.adapter = adapter;
        this.pdfFile = pdfFile;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AdGate.getInstance().showAd(adapter.getActivity(), new PdfOpenCallback(adapter, pdfFile));
    }
}
