package app.pdf.ui;

import android.app.Dialog;
import android.view.View;

import support.Strings;

import com.pelveno.reader.viewer.convert.image.to.pdf.activities.PDFViewerActivity;

/**
 * Increments the view-model counter, dismisses the dialog, then returns a result and finishes the
 * activity, in that order.
 */
public final class IncrementAndDismissListener implements View.OnClickListener {
  public final PDFViewerActivity activity;

  public final Dialog dialog;

  public IncrementAndDismissListener(PDFViewerActivity activity, Dialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view) {
    Strings.checkParameter(this.activity, "this$0");
    Strings.checkParameter(this.dialog, "$dialog");
    this.activity.getViewModel().setCounter(this.activity.getViewModel().getCounter() + 1);
    this.dialog.dismiss();
    this.activity.returnResultAndFinish();
  }
}
