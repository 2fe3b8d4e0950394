package app.pdf.ui;

import android.app.Dialog;
import android.net.Uri;
import android.view.View;

import app.media.AppUtils;

import kotlin.jvm.internal.Intrinsics;

import com.pelveno.reader.viewer.convert.image.to.pdf.activities.PDFViewerActivity;

/**
 * Increments the user-action counter, dismisses the dialog, deletes the document, then returns a
 * result and finishes the activity, in that order.
 */
public final class DeleteConfirmClickListener implements View.OnClickListener {
  public final PDFViewerActivity activity;

  public final Dialog dialog;

  public DeleteConfirmClickListener(PDFViewerActivity activity, Dialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view) {
    // These checks throw before any side effect, so a null activity or dialog leaves the counter
    // and the file untouched.
    Intrinsics.checkNotNullParameter(this.activity, "this$0");
    Intrinsics.checkNotNullParameter(this.dialog, "$dialog");
    // The counter grows before the delete, so it counts the confirmation whatever the delete does.
    this.activity.getPrefHelper().setUserActionCount(this.activity.getPrefHelper().getUserActionCount() + 1);
    this.dialog.dismiss();
    // Hint 2 tells the list that the file was deleted.
    this.activity.operationHint = 2;
    AppUtils.deleteFileFromUri(this.activity, Uri.parse(this.activity.pathOfItemUri));
    // The activity finishes last, after the hint is set and the file is removed.
    this.activity.returnResultAndFinish();
  }
}
