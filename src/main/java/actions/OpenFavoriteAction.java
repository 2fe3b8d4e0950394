/*
 * Ad-gate callback that opens a favourite PDF in PDFViewerActivity, passing the uri as text under
 * "pathOfItem" and the name under "fileName"; a shown interstitial first resets the action counter
 * to zero.
 */
package actions;

import android.content.Intent;

import app.adapter.PdfListAdapter;
import app.ads.ResultCallback;
import models.PdfFile;

import com.pelveno.reader.viewer.convert.image.to.pdf.activities.PDFViewerActivity;

/**
 * Opens a favourite in the app's viewer once the ad gate reports back.
 */
public final class OpenFavoriteAction implements ResultCallback {
    public final PdfListAdapter adapter;
    public final PdfFile file;

    public OpenFavoriteAction(PdfListAdapter adapter, PdfFile file) {
        this.adapter = adapter;
        this.file = file;
    }

    @Override
    public void onAdFinished(boolean shown) {
        if (shown) {
            adapter.getPrefHelper().setUserActionCount(0);
        }
        // The adapter's launcher is used rather than startActivity, so the viewer's result goes to
        // the callback that launcher was registered with.
        adapter.getResultLauncher().launch(new Intent(adapter.getActivity(), PDFViewerActivity.class)
                .putExtra("pathOfItem", file.getUri().toString()).putExtra("fileName", file.getName()));
    }
}
