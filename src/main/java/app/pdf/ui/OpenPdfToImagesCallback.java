/*
 * After the ad gate, opens the split screen in PDF-to-images mode, marked by the isFromPdfToImage
 * extra, together with the file's URI string and name. The action count is reset only when the ad
 * was claimed. Unlike LaunchSplitCallback, it uses startActivity, so no result comes back to this
 * activity.
 */
package app.pdf.ui;

import android.content.Intent;
import android.net.Uri;

import app.ads.ResultCallback;

import com.pelveno.reader.viewer.convert.image.to.pdf.activities.PdfToolsGenericActivity;
import com.pelveno.reader.viewer.convert.image.to.pdf.activities.SplitPdfActivity;

public final class OpenPdfToImagesCallback implements ResultCallback {
    public final PdfToolsGenericActivity activity;
    public final Uri uri;
    public final String name;

    public OpenPdfToImagesCallback(PdfToolsGenericActivity activity, Uri uri, String name) {
        this.activity = activity;
        this.uri = uri;
        this.name = name;
    }

    @Override
    public final void onAdFinished(boolean isClaimed) {
        PdfToolsGenericActivity activity = this.activity;
        Uri uri = this.uri;
        String name = this.name;
        if (isClaimed) {
            activity.getPrefHelper().setUserActionCount(0);
        }
        activity.startActivity(new Intent(activity, SplitPdfActivity.class)
                .putExtra("pathOfItem", uri.toString())
                .putExtra("isFromPdfToImage", true)
                .putExtra("nameOfFile", name));
    }
}
