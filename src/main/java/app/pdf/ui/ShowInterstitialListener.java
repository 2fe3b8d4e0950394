/*
 * Click handler on a viewer dialog that hands all further work to the ad gate. Nothing is
 * dismissed here, so the dialog stays showing until the follow-up acts on it.
 */
package app.pdf.ui;

import android.app.Dialog;
import android.view.View;

import app.ads.AdGate;

import kotlin.jvm.internal.Intrinsics;

import com.pelveno.reader.viewer.convert.image.to.pdf.activities.PDFViewerActivity;

/**
 * Shows the ad gate first. The dialog is handed to the follow-up ViewerDialogAdCallback.
 */
public final class ShowInterstitialListener implements View.OnClickListener {
  public final PDFViewerActivity activity;

  public final Dialog dialog;

  public ShowInterstitialListener(PDFViewerActivity activity, Dialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view) {
    Intrinsics.checkNotNullParameter(this.activity, "this$0");
    Intrinsics.checkNotNullParameter(this.dialog, "$dialog");
    // The click itself changes no state: neither the user-action counter nor the dialog is touched
    // before the ad gate runs.
    AdGate.getInstance().showAd(this.activity, new ViewerDialogAdCallback(this.activity, this.dialog));
  }
}
