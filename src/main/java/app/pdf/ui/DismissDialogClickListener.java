/*
 * Click handler that does nothing but dismiss the dialog given at construction; the clicked view
 * is ignored.
 */
package app.pdf.ui;

import android.app.Dialog;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class DismissDialogClickListener implements View.OnClickListener {
  public final Dialog dialog;

  public DismissDialogClickListener(Dialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view) {
    // Throws before dismiss if the captured dialog is null.
    Intrinsics.checkNotNullParameter(this.dialog, "$dialog");
    this.dialog.dismiss();
  }
}
