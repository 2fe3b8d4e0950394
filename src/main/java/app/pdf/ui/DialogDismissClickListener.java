/*
 * Click listener that closes the given dialog; the case id picks a branch, but both branches
 * dismiss it, so every id behaves the same.
 */
package app.pdf.ui;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissClickListener implements View.OnClickListener {
    public final int caseId;
    public final Dialog dialog;

    public DialogDismissClickListener(Dialog dialog, int caseId) {
        this.caseId = caseId;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.caseId) {
            case 0:
                this.dialog.dismiss();
                break;
            default:
                this.dialog.dismiss();
                break;
        }
    }
}
