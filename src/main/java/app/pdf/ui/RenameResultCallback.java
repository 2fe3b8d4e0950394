/*
 * Runs after the ad gate. It closes the rename dialog and renames the document to fileName plus
 * ".pdf", by file path or by content URI depending on isFilePath. Either outcome shows a toast,
 * and only a successful rename updates the toolbar title.
 */
package app.pdf.ui;

import android.app.Dialog;
import android.net.Uri;

import app.media.AppUtils;

import app.ads.ResultCallback;

import kotlin.jvm.internal.Intrinsics;

import com.pelveno.reader.viewer.convert.image.to.pdf.activities.PDFViewerActivity;

import java.io.File;

public final class RenameResultCallback implements ResultCallback {
  public final Dialog dialog;

  public final PDFViewerActivity activity;

  public RenameResultCallback(Dialog dialog, PDFViewerActivity activity) {
    this.dialog = dialog;
    this.activity = activity;
  }

  @Override
  public final void onAdFinished(boolean adShown) {
    Intrinsics.checkNotNullParameter(this.dialog, "$dialog");
    Intrinsics.checkNotNullParameter(this.activity, "this$0");
    // The dialog is closed before the rename, so a failure is reported only by the toast.
    this.dialog.dismiss();
    boolean renamed;
    if (this.activity.isFilePath) {
      File file = new File(this.activity.filePath);
      // Example: a fileName of "notes" gives the target name "notes.pdf".
      renamed = AppUtils.renameFile(this.activity, file, Intrinsics.stringPlus(this.activity.fileName, ".pdf"));
    } else {
      Uri it = Uri.parse(this.activity.pathOfItemUri);
      Intrinsics.checkNotNullExpressionValue(it, "parse(pathOfItemUri)");
      renamed = AppUtils.renameDocument(this.activity, it, Intrinsics.stringPlus(this.activity.fileName, ".pdf"));
    }
    // The success toast and title update run only when the file was really renamed.
    if (!renamed) {
      AppUtils.showToast(this.activity, "Could not rename the file");
      return;
    }
    AppUtils.showToast(this.activity, "Name changed successfully!");
    // The title gets the same ".pdf" name that was passed to the rename. The adShown flag is not
    // used here, so the user-action counter stays unchanged.
    this.activity.toolbarText.setText(Intrinsics.stringPlus(this.activity.fileName, ".pdf"));
  }
}
