/*
 * Contract through which the generated component injects a PDFViewerActivity.
 */
package app.pdf.ui;

import com.pelveno.reader.viewer.convert.image.to.pdf.activities.PDFViewerActivity;

public interface PdfViewerInjectable {
    void inject(PDFViewerActivity activity);
}
