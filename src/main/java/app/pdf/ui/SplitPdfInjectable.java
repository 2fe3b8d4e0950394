/*
 * Contract through which the generated component injects a SplitPdfActivity.
 */
package app.pdf.ui;

import com.pelveno.reader.viewer.convert.image.to.pdf.activities.SplitPdfActivity;

public interface SplitPdfInjectable {
    void inject(SplitPdfActivity activity);
}
