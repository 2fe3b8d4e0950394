/*
 * Click handler that sends the viewer activity through its back-press handling and then dismisses
 * the dialog passed in at construction.
 */
package app.pdf.ui;

import android.app.Dialog;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.pelveno.reader.viewer.convert.image.to.pdf.activities.PDFViewerActivity;

public final class BackPressDismissListener implements View.OnClickListener {
  public final PDFViewerActivity activity;

  public final Dialog dialog;

  public BackPressDismissListener(PDFViewerActivity activity, Dialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view) {
    Intrinsics.checkNotNullParameter(this.activity, "this$0");
    Intrinsics.checkNotNullParameter(this.dialog, "$dialog");
    // Back handling runs first, so the dialog is still showing while onBackPressed executes and is
    // dismissed only afterwards.
    this.activity.onBackPressed();
    this.dialog.dismiss();
  }
}
