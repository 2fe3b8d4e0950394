/*
 * Ad-gate callback for a dialog on the images-to-PDF screen: a shown interstitial resets the
 * action counter, then the dialog is dismissed and the activity finishes.
 */
package app.images;

import android.app.Dialog;

import app.ads.ResultCallback;

import com.pelveno.reader.viewer.convert.image.to.pdf.activities.ImagesToPdfActivity;

/**
 * After the ad gate, leaves the images-to-PDF screen without saving.
 */
public final class ImagesDialogAdCallback implements ResultCallback {
    public final ImagesToPdfActivity activity;
    public final Dialog dialog;

    public ImagesDialogAdCallback(ImagesToPdfActivity activity, Dialog dialog) {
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
