package app.pdf.ui;

import com.pelveno.reader.viewer.convert.image.to.pdf.activities.ImagesToPdfActivity;

/**
 * Base for the images-to-PDF screen. It registers a readiness callback that shares the started
 * flag with ensureInjected.
 */
public abstract class ImagesToPdfBaseActivity extends BaseActivity {
  public boolean started = false;

  public ImagesToPdfBaseActivity() {
    addOnContextAvailableListener(new ImagesToPdfCallback(this));
  }

  @Override
  public final void ensureInjected() {
    // Either path may fire first. The flag lets only the first one call the ready hook.
    if (!this.started) {
      this.started = true;
      ((ImagesToPdfInjectable) this.generatedComponent()).inject((ImagesToPdfActivity) this);
    }
  }
}
