/*
 * Handles the confirm click of the naming dialog for turning images into a PDF. With a name, it
 * raises the stored action count and sends the images, name and dialog through the ad gate to
 * ImagesConvertCallback. Otherwise it shows a prompt and leaves the dialog open.
 */
package app.pdf.ui;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import app.ads.AdGate;

import app.media.AppUtils;

import com.pelveno.reader.viewer.convert.image.to.pdf.activities.ImagesToPdfActivity;

import java.util.ArrayList;

public final class ImagesNameClickListener implements View.OnClickListener {
    public final ArrayList imageUriList;
    public final EditText editText;
    public final Dialog dialog;
    public final ImagesToPdfActivity activity;

    public ImagesNameClickListener(EditText editText, ImagesToPdfActivity activity, ArrayList imageUriList, Dialog dialog) {
        this.editText = editText;
        this.activity = activity;
        this.imageUriList = imageUriList;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        String fileName = editText.getText().toString();

        // TextUtils.isEmpty rejects only null or zero-length text, so a name made only of spaces
        // passes.
        if (!TextUtils.isEmpty(fileName)) {
            activity.getPrefHelper().setUserActionCount(4);
            AdGate.getInstance().showAd(activity, new ImagesConvertCallback(activity, imageUriList, fileName, dialog));
        } else {
            AppUtils.showMessage(activity, "Please enter name");
        }
    }
}
