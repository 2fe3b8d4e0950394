package results;

import app.ads.ResultCallback;
import app.media.AppUtils;

import com.pelveno.reader.viewer.convert.image.to.pdf.activities.SplitPdfActivity;

/**
 * After the ad gate that follows PDF-to-images: closes the progress dialog, says the images are
 * saved and leaves the page grid.
 */
public final class HomeResultCallback implements ResultCallback {
    public final SplitPdfActivity activity;
    public final int kind;

    public HomeResultCallback(SplitPdfActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onAdFinished(boolean success) {
        // Only a shown ad starts the action count again.
        if (success) {
            activity.getPrefHelper().setUserActionCount(0);
        }
        // The progress dialog closes and the grid finishes whether or not an ad was shown.
        activity.dismissProgress();
        AppUtils.showToast(activity, "Images saved");
        activity.finish();
    }
}
