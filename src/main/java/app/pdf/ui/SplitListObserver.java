/*
 * Observer that refreshes the split screen's page list whenever new data is published. It
 * dismisses the progress indicator, toggles the empty-state label, and replaces the adapter's
 * pages.
 */
package app.pdf.ui;

import android.view.View;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import com.pelveno.reader.viewer.convert.image.to.pdf.activities.SplitPdfActivity;

import java.util.List;

public final class SplitListObserver implements Observer {
  public final SplitPdfActivity activity;

  public SplitListObserver(SplitPdfActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onChanged(Object object) {
    List pages = (List) object;
    Intrinsics.checkNotNullParameter(this.activity, "this$0");
    // The progress indicator is dismissed on every update, including one that delivers an empty
    // list.
    this.activity.dismissProgress();
    if (pages.isEmpty())
      this.activity.noPdfText.setVisibility(View.VISIBLE);
    else
      this.activity.noPdfText.setVisibility(View.GONE);
    // Clearing and then adding replaces the adapter's own list in place. notifyDataSetChanged then
    // redraws every row.
    this.activity.adapter.getPages().clear();
    this.activity.adapter.getPages().addAll(pages);
    this.activity.adapter.notifyDataSetChanged();
  }
}
