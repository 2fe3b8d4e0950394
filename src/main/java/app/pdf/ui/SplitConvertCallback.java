/*
 * Ad-gate follow-up that starts building a PDF from the split pages under the name the user typed.
 */
package app.pdf.ui;

import android.app.Dialog;

import androidx.lifecycle.LifecycleOwnerKt;

import app.ads.ResultCallback;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.internal.Intrinsics;

import com.pelveno.reader.viewer.convert.image.to.pdf.activities.SplitPdfActivity;

import java.util.ArrayList;

public final class SplitConvertCallback implements ResultCallback {
  public final SplitPdfActivity activity;

  public final ArrayList bitmapList;

  public final String renamedName;

  public final Dialog dialog;

  public SplitConvertCallback(SplitPdfActivity activity, ArrayList bitmapList, String renamedName, Dialog dialog) {
    this.activity = activity;
    this.bitmapList = bitmapList;
    this.renamedName = renamedName;
    this.dialog = dialog;
  }

  @Override
  public final void onAdFinished(boolean adShown) {
    Intrinsics.checkNotNullParameter(this.activity, "this$0");
    Intrinsics.checkNotNullParameter(this.bitmapList, "$bitmapList");
    Intrinsics.checkNotNullParameter(this.renamedName, "$renamedName");
    Intrinsics.checkNotNullParameter(this.dialog, "$dialog");
    // A shown ad resets the user-action counter to zero.
    if (adShown)
      this.activity.getPrefHelper().setUserActionCount(0);
    // The progress indicator is shown before the task is launched, so it is already visible while
    // the background work runs.
    this.activity.showProgress("Creating PDF ...");
    // The task runs on the IO dispatcher within the activity's lifecycle scope, which cancels it
    // if the activity is destroyed.
    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.activity), Dispatchers.getIO(), CoroutineStart.DEFAULT, new CreatePdfFromBitmapsTask(this.renamedName, this.bitmapList, this.activity, null));
    // The dialog is dismissed right after the launch, without waiting for the PDF task to finish.
    this.dialog.dismiss();
  }
}
