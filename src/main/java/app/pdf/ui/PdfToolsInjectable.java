/*
 * Declares a single inject method that takes a PdfToolsGenericActivity.
 */
package app.pdf.ui;

import com.pelveno.reader.viewer.convert.image.to.pdf.activities.PdfToolsGenericActivity;

public interface PdfToolsInjectable {
    void inject(PdfToolsGenericActivity activity);
}
