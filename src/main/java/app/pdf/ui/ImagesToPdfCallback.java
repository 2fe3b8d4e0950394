/*
 * Context-available listener that injects the owning images-to-PDF activity at most once. It sets
 * the owner's started flag before injecting, and ensureInjected checks the same flag, so whichever
 * path runs first does the injection.
 */
package app.pdf.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.pelveno.reader.viewer.convert.image.to.pdf.activities.ImagesToPdfActivity;

public final class ImagesToPdfCallback implements OnContextAvailableListener {
  public final ImagesToPdfBaseActivity owner;

  public ImagesToPdfCallback(ImagesToPdfBaseActivity owner) {
    this.owner = owner;
  }

  @Override
  public final void onContextAvailable(Context context) {
    if (!this.owner.started) {
      this.owner.started = true;
      ((ImagesToPdfInjectable) this.owner.generatedComponent()).inject((ImagesToPdfActivity) this.owner);
    }
  }
}
