package app.pdf.ui;

import callbacks.ActivityReadyCallback;

import com.pelveno.reader.viewer.convert.image.to.pdf.activities.PDFViewerActivity;

/**
 * Readiness callback that injects the viewer activity once, using the started flag it shares with
 * onActivityReady.
 */
public final class PdfViewerCallback implements ActivityReadyCallback {
  public final PdfViewerBaseActivity owner;

  public PdfViewerCallback(PdfViewerBaseActivity owner) {
    this.owner = owner;
  }

  @Override
  public final void onReady() {
    if (!this.owner.started) {
      this.owner.started = true;
      ((PdfViewerInjectable) this.owner.getComponent()).inject((PDFViewerActivity) this.owner);
    }
  }
}
