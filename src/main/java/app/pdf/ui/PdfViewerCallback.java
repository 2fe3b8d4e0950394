package app.pdf.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.pelveno.reader.viewer.convert.image.to.pdf.activities.PDFViewerActivity;

/**
 * Readiness callback that injects the viewer activity once, using the started flag it shares with
 * ensureInjected.
 */
public final class PdfViewerCallback implements OnContextAvailableListener {
  public final PdfViewerBaseActivity owner;

  public PdfViewerCallback(PdfViewerBaseActivity owner) {
    this.owner = owner;
  }

  @Override
  public final void onContextAvailable(Context context) {
    if (!this.owner.started) {
      this.owner.started = true;
      ((PdfViewerInjectable) this.owner.generatedComponent()).inject((PDFViewerActivity) this.owner);
    }
  }
}
