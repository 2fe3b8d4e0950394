/*
 * Handles the confirm click of the merge naming dialog. With a non-empty name, it sends the
 * selected paths, the name and the dialog through the ad gate to MergePdfCallback; otherwise it
 * shows a prompt and keeps the dialog open. Unlike the image flow, it leaves the action count
 * unchanged.
 */
package app.pdf.ui;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import app.ads.AdGate;

import app.media.AppUtils;

import com.pelveno.reader.viewer.convert.image.to.pdf.activities.PdfToolsGenericActivity;

import java.util.ArrayList;

public final class MergeNameClickListener implements View.OnClickListener {
    public final EditText editText;
    public final PdfToolsGenericActivity activity;
    public final ArrayList pathList;
    public final Dialog dialog;

    public MergeNameClickListener(EditText editText, PdfToolsGenericActivity activity, ArrayList pathList, Dialog dialog) {
        this.editText = editText;
        this.activity = activity;
        this.pathList = pathList;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        String renamedName = editText.getText().toString();

        // A name made only of spaces passes this check.
        if (!TextUtils.isEmpty(renamedName)) {
            AdGate.getInstance().showAd(activity, new MergePdfCallback(activity, pathList, renamedName, dialog));
        } else {
            AppUtils.showMessage(activity, "Enter name...");
        }
    }
}
