/*
 * Opens the chosen PDF in the viewer once the ad step finishes, first resetting the action count
 * if an ad was shown.
 */
package home.ui;

import android.content.Intent;

import app.ads.ResultCallback;

import com.pelveno.reader.viewer.convert.image.to.pdf.activities.PDFViewerActivity;

import models.PdfFile;

import kotlin.jvm.internal.Intrinsics;

public final class OpenPdfCallback implements ResultCallback {
    public final PdfFile fileModel;

    @Override
    public final void onAdFinished(boolean adShown) {
        PdfListAdapter adapter = this.adapter;
        PdfFile fileModel = this.fileModel;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(fileModel, "$pdfFileModel");
        if (adShown) {
            adapter.prefs.setUserActionCount(0);
        }
        // The viewer receives the URI as a string under pathOfItem and the name under fileName;
        // starting it through viewerLauncher routes its result to PdfResultCallback.
        adapter.viewerLauncher.launch(new Intent(adapter.activity, PDFViewerActivity.class).putExtra("pathOfItem", fileModel.uri.toString()).putExtra("fileName", fileModel.name));
    }

    public OpenPdfCallback(PdfListAdapter pdfListAdapter, PdfFile pdfFile) {
        super();
        this.adapter = pdfListAdapter;
        this.fileModel = pdfFile;
    }

    public final PdfListAdapter adapter;
}
