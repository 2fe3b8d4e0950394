package app.pdf.ui;

import android.app.Dialog;

import app.ads.ResultCallback;

import com.pelveno.reader.viewer.convert.image.to.pdf.activities.PDFViewerActivity;

/**
 * Runs after the ad gate for a viewer dialog's cancel button: the counter resets only when an ad
 * was shown, then the dialog closes.
 */
public final class ViewerDialogAdCallback implements ResultCallback {
    public final PDFViewerActivity activity;

    public final Dialog dialog;

    public ViewerDialogAdCallback(PDFViewerActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onAdFinished(boolean adShown) {
        // When adShown is false the counter stays unchanged. The dialog closes on both paths.
        if (adShown)
            this.activity.getPrefHelper().setUserActionCount(0);
        this.dialog.dismiss();
    }
}
