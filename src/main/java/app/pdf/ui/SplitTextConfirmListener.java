/*
 * Confirms the file name typed into the split dialog. A non-empty name goes through the ad gate to
 * SplitConvertCallback, together with the bitmap list and the dialog, which that callback later
 * dismisses.
 */
package app.pdf.ui;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import app.media.AppUtils;

import app.ads.AdGate;

import kotlin.jvm.internal.Intrinsics;

import com.pelveno.reader.viewer.convert.image.to.pdf.activities.SplitPdfActivity;

import java.util.ArrayList;

public final class SplitTextConfirmListener implements View.OnClickListener {
  public final EditText editText;

  public final SplitPdfActivity activity;

  public final ArrayList bitmapList;

  public final Dialog dialog;

  public SplitTextConfirmListener(EditText editText, SplitPdfActivity activity, ArrayList bitmapList, Dialog dialog) {
    this.editText = editText;
    this.activity = activity;
    this.bitmapList = bitmapList;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view) {
    Intrinsics.checkNotNullParameter(this.editText, "$editText");
    Intrinsics.checkNotNullParameter(this.activity, "this$0");
    Intrinsics.checkNotNullParameter(this.bitmapList, "$bitmapList");
    Intrinsics.checkNotNullParameter(this.dialog, "$dialog");
    String renameName = this.editText.getText().toString();
    // TextUtils.isEmpty only rejects a null or zero-length string, so a name made only of spaces
    // is accepted.
    if (!TextUtils.isEmpty(renameName)) {
      // The typed text is passed on without trimming, and the dialog stays open until the callback
      // closes it.
      AdGate.getInstance().showAd(this.activity, new SplitConvertCallback(this.activity, this.bitmapList, renameName, this.dialog));
    } else {
      // An empty entry leaves the dialog open and only shows this prompt.
      AppUtils.showToast(this.activity, "Please type some text");
    }
  }
}
