/*
 * Base for PdfToolsGenericActivity that runs injection once, either from PdfToolsInjector when the
 * context becomes available or from ensureInjected, whichever comes first; the shared injected
 * flag blocks a second pass.
 */
package app.pdf.ui;

import com.pelveno.reader.viewer.convert.image.to.pdf.activities.PdfToolsGenericActivity;

public abstract class PdfToolsGenericActivityBase extends BaseActivity {
    public boolean injected = false;

    public PdfToolsGenericActivityBase() {
        super();
        addOnContextAvailableListener(new PdfToolsInjector(this));
    }

    @Override
    public final void ensureInjected() {
        if (!injected) {
            injected = true;
            ((PdfToolsInjectable) generatedComponent()).inject((PdfToolsGenericActivity) this);
        }
    }

}
