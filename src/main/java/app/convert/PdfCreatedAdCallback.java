package app.convert;

import android.app.Activity;
import android.content.Intent;

import app.ads.ResultCallback;

import com.pelveno.reader.viewer.convert.image.to.pdf.activities.ImagesToPdfActivity;

/**
 * After the ad gate that follows a PDF made from images: closes the progress dialog and returns
 * hint 3 (a file was created), so the caller's list reloads.
 */
public final class PdfCreatedAdCallback implements ResultCallback {
    public final ImagesToPdfActivity activity;

    public PdfCreatedAdCallback(ImagesToPdfActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFinished(boolean success) {
        if (success) {
            activity.getPrefHelper().setUserActionCount(0);
        }
        // The dialog is closed first. setResult must come before finish for the caller to receive
        // the result.
        activity.dismissProgress();
        Intent intent = new Intent();
        // Hint 3 is the value AdapterResultCallback checks for before it reloads the lists.
        intent.putExtra("operationHint", 3);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
