package app.pdf.ui;

import callbacks.ActivityReadyCallback;

import com.pelveno.reader.viewer.convert.image.to.pdf.activities.ImagesToPdfActivity;

/**
 * Readiness callback. The started flag makes sure the component's ready hook runs at most once per
 * activity.
 */
public final class ImagesToPdfCallback implements ActivityReadyCallback {
  public final ImagesToPdfBaseActivity owner;

  public ImagesToPdfCallback(ImagesToPdfBaseActivity owner) {
    this.owner = owner;
  }

  @Override
  public final void onReady() {
    if (!this.owner.started) {
      this.owner.started = true;
      ((ImagesToPdfReadyCallback) this.owner.getComponent()).onImagesActivityReady((ImagesToPdfActivity) this.owner);
    }
  }
}
