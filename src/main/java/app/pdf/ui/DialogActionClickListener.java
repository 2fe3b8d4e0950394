/*
 * One click listener serves two dialogs, chosen by kind. Kind 0 shows an ad for a SplitPdfActivity
 * dialog. Any other value shows one for a ToolsFragment dialog through its host activity. The
 * dialog is passed on to the ad callback.
 */
package app.pdf.ui;

import android.app.Dialog;
import android.view.View;

import app.ads.AdGate;
import app.dialogs.RecommendAppCallback;
import com.pelveno.reader.viewer.convert.image.to.pdf.fragments.toolsfrag.ToolsFragment;
import app.split.DialogAdCallback;

import com.pelveno.reader.viewer.convert.image.to.pdf.activities.SplitPdfActivity;

public final class DialogActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Dialog dialog;

    @Override
    public final void onClick(View it) {
        switch (this.kind) {
            case 0: {
                SplitPdfActivity activity = (SplitPdfActivity) this.owner;
                AdGate.getInstance().showAd(activity, new DialogAdCallback(activity, dialog));
                return;
            }

            default: {
                ToolsFragment fragment = (ToolsFragment) this.owner;
                AdGate.getInstance().showAd(fragment.getHostActivity(), new RecommendAppCallback(fragment, dialog));
                return;
            }
        }
    }

    /**
     * owner must be a SplitPdfActivity when kind is 0 and a ToolsFragment otherwise. A mismatch
     * throws ClassCastException on click.
     */
    public DialogActionClickListener(Object owner, Dialog dialog, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.dialog = dialog;
    }
}
