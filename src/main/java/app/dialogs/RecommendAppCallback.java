/*
 * Ad-gate callback of the tools tab's recommend dialog. A shown ad resets the action counter; the
 * dialog is then dismissed and a share chooser opens with a store link as plain text.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Intent;

import app.ads.ResultCallback;

import com.pelveno.reader.viewer.convert.image.to.pdf.fragments.toolsfrag.ToolsFragment;

/**
 * After the ad gate of the recommend dialog: closes it and offers the app's store link to share.
 */
public final class RecommendAppCallback implements ResultCallback {
    public final ToolsFragment fragment;
    public final Dialog dialog;

    public RecommendAppCallback(ToolsFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onAdFinished(boolean success) {
        if (success) {
            fragment.prefHelper.setUserActionCount(0);
        }
        dialog.dismiss();
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + fragment.requireContext().getPackageName());
        fragment.startActivity(Intent.createChooser(intent, "Recommend via"));
    }
}
