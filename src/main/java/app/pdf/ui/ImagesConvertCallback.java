/*
 * Ad callback that starts the image-to-PDF conversion once the ad flow ends. It shows a progress
 * dialog, launches CreatePdfFromImagesTask on the IO dispatcher and dismisses the dialog. On
 * failure it is the task, not this callback, that closes the progress dialog.
 */
package app.pdf.ui;

import android.app.Dialog;

import app.ads.ResultCallback;

import com.pelveno.reader.viewer.convert.image.to.pdf.activities.ImagesToPdfActivity;

import java.util.ArrayList;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

public final class ImagesConvertCallback implements ResultCallback {
    public final ImagesToPdfActivity activity;
    public final ArrayList imageUris;
    public final String renamedName;
    public final Dialog dialog;

    @Override
    public final void onAdFinished(boolean status) {
        ImagesToPdfActivity activity = this.activity;
        ArrayList imageUris = this.imageUris;
        String renamedName = this.renamedName;
        Dialog dialog = this.dialog;
        if (status) {
            // A true status resets the user action count to 0. A false status leaves the count
            // alone, and conversion starts either way.
            activity.getPrefHelper().setUserActionCount(0);
        }
        activity.showProgress("Creating PDF from images ...");
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CreatePdfFromImagesTask(renamedName, imageUris, activity, null));
        // Dismissing right after the launch is fine because the task holds the name and URI list
        // itself.
        dialog.dismiss();
    }

    public ImagesConvertCallback(ImagesToPdfActivity activity, ArrayList imageUris, String renamedName, Dialog dialog) {
        this.activity = activity;
        this.imageUris = imageUris;
        this.renamedName = renamedName;
        this.dialog = dialog;
    }
}
