/*
 * A confirm click shows an ad through AdGate and leaves the next step to ImagesDialogAdCallback,
 * which receives the dialog. The listener itself neither dismisses the dialog nor starts any work.
 */
package app.pdf.ui;

import android.app.Dialog;
import android.view.View;

import app.ads.AdGate;
import app.images.ImagesDialogAdCallback;

import com.pelveno.reader.viewer.convert.image.to.pdf.activities.ImagesToPdfActivity;

public final class ImagesDialogConfirmListener implements View.OnClickListener {
    public final ImagesToPdfActivity activity;
    public final Dialog dialog;

    @Override
    public final void onClick(View it) {
        AdGate.getInstance().showAd(activity, new ImagesDialogAdCallback(activity, dialog));
    }

    public ImagesDialogConfirmListener(ImagesToPdfActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
}
