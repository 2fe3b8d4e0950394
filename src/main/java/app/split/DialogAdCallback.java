/*
 * Ad-gate callback for a dialog on the split screen: a shown interstitial resets the action
 * counter, then the dialog is dismissed and SplitPdfActivity finishes.
 */
package app.split;

import android.app.Dialog;

import app.ads.ResultCallback;

import com.pelveno.reader.viewer.convert.image.to.pdf.activities.SplitPdfActivity;

/**
 * After the ad gate, leaves the page grid without saving.
 */
public final class DialogAdCallback implements ResultCallback {
    public final SplitPdfActivity activity;
    public final Dialog dialog;

    public DialogAdCallback(SplitPdfActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onAdFinished(boolean success) {
        if (success) {
            activity.getPrefHelper().setUserActionCount(0);
        }
        // Dismissed before finish so the dialog is not left attached to a closing activity.
        dialog.dismiss();
        activity.finish();
    }
}
