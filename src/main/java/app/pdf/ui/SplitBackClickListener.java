/*
 * Click handler for the split screen's back control. It calls the activity's onBackPressed, so the
 * control behaves like a system back press.
 */
package app.pdf.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.pelveno.reader.viewer.convert.image.to.pdf.activities.SplitPdfActivity;

public final class SplitBackClickListener implements View.OnClickListener {
  public final SplitPdfActivity activity;

  public SplitBackClickListener(SplitPdfActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    Intrinsics.checkNotNullParameter(this.activity, "this$0");
    this.activity.onBackPressed();
  }
}
