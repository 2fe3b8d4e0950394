/*
 * Abstract base for the PDF viewer screen. It registers a context-available callback at
 * construction and injects the activity at most once, using a started flag that it shares with
 * that callback.
 */
package app.pdf.ui;

import com.pelveno.reader.viewer.convert.image.to.pdf.activities.PDFViewerActivity;

public abstract class PdfViewerBaseActivity extends BaseActivity {
  public boolean started = false;

  public PdfViewerBaseActivity() {
    addOnContextAvailableListener(new PdfViewerCallback(this));
  }

  @Override
  public final void ensureInjected() {
    if (!this.started) {
      // The flag is set before injecting, so a later call from either path skips the injection.
      this.started = true;
      ((PdfViewerInjectable) this.generatedComponent()).inject((PDFViewerActivity) this);
    }
  }
}
