/*
 * Takes the new name from the rename dialog and records it on the viewer activity. It then leaves
 * the actual rename and the closing of the dialog to RenameResultCallback, which runs after the ad
 * gate.
 */
package app.pdf.ui;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import app.ads.AdGate;

import kotlin.jvm.internal.Intrinsics;

import com.pelveno.reader.viewer.convert.image.to.pdf.activities.PDFViewerActivity;

public final class RenameClickListener implements View.OnClickListener {
  public final PDFViewerActivity activity;

  public final EditText editText;

  public final Dialog dialog;

  public RenameClickListener(PDFViewerActivity activity, EditText editText, Dialog dialog) {
    this.activity = activity;
    this.editText = editText;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view) {
    Intrinsics.checkNotNullParameter(this.activity, "this$0");
    Intrinsics.checkNotNullParameter(this.editText, "$editText");
    Intrinsics.checkNotNullParameter(this.dialog, "$dialog");
    // An empty name does nothing, and the dialog stays open with no message.
    String name = this.editText.getText().toString();
    if (!TextUtils.isEmpty(name)) {
      // Hint 1 is set as soon as a name is entered, before the rename is tried, so it stays set
      // even if the rename later fails.
      this.activity.operationHint = 1;
      // The name is stored without an extension. RenameResultCallback appends ".pdf" when it
      // renames the file and updates the title.
      this.activity.fileName = name;
      // The dialog is not dismissed here; it stays open until the ad-gate callback runs.
      AdGate.getInstance().showAd(this.activity, new RenameResultCallback(this.dialog, this.activity));
    }
  }
}
