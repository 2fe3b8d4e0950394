/*
 * Runs once the ad gate finishes and opens the split screen for one PDF, passing its URI string
 * and name as extras. It resets the stored action count only when the ad was claimed, but launches
 * the screen in either case.
 */
package app.pdf.ui;

import android.content.Intent;
import android.net.Uri;

import app.ads.ResultCallback;

import com.pelveno.reader.viewer.convert.image.to.pdf.activities.PdfToolsGenericActivity;
import com.pelveno.reader.viewer.convert.image.to.pdf.activities.SplitPdfActivity;

/**
 * After the ad gate, starts the split screen through pickerLauncher so the created file comes back
 * as a result.
 */
public final class LaunchSplitCallback implements ResultCallback {
    public final PdfToolsGenericActivity activity;
    public final Uri uri;
    public final String name;

    public LaunchSplitCallback(PdfToolsGenericActivity activity, Uri uri, String name) {
        this.activity = activity;
        this.uri = uri;
        this.name = name;
    }

    @Override
    public final void onAdFinished(boolean isClaimed) {
        if (isClaimed) {
            this.activity.getPrefHelper().setUserActionCount(0);
        }
        // Goes through splitLauncher rather than startActivity, so the activity's registered
        // callback receives the split screen's result.
        this.activity.splitLauncher.launch(new Intent(this.activity, SplitPdfActivity.class)
                .putExtra("pathOfItem", this.uri.toString())
                .putExtra("nameOfFile", this.name));
    }
}
