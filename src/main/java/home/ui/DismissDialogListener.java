/*
 * Click listener that dismisses the dialog it was built with; the clicked view is ignored, and a
 * null dialog fails the null check before dismiss.
 */
package home.ui;

import android.app.Dialog;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class DismissDialogListener implements View.OnClickListener {
    public final Dialog dialog;

    @Override
    public final void onClick(View ignored) {
        Dialog dialog = this.dialog;
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        dialog.dismiss();
    }

    public DismissDialogListener(Dialog dialog) {
        super();
        this.dialog = dialog;
    }


}
