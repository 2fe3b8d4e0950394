/*
 * Ad-gate follow-up that opens the split screen for the document the viewer currently holds,
 * through the viewer's result launcher.
 */
package app.pdf.ui;

import android.content.Intent;

import app.ads.ResultCallback;

import kotlin.jvm.internal.Intrinsics;

import com.pelveno.reader.viewer.convert.image.to.pdf.activities.PDFViewerActivity;
import com.pelveno.reader.viewer.convert.image.to.pdf.activities.SplitPdfActivity;

public final class OpenSplitActivityCallback implements ResultCallback {
  public final PDFViewerActivity activity;

  public OpenSplitActivityCallback(PDFViewerActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onAdFinished(boolean adShown) {
    Intrinsics.checkNotNullParameter(this.activity, "this$0");
    // If an ad was shown, the user-action counter is reset to zero; otherwise it is left as it is.
    if (adShown)
      this.activity.getPrefHelper().setUserActionCount(0);
    // The launch happens whether or not an ad was shown. The split screen receives the same URI
    // string and isFilePath flag that the viewer uses.
    this.activity.resultLauncher.launch((new Intent(this.activity, SplitPdfActivity.class)).putExtra("pathOfItem", this.activity.pathOfItemUri).putExtra("isFilePath", this.activity.isFilePath));
  }
}
