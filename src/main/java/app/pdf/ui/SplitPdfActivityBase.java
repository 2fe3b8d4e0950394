/*
 * Base for SplitPdfActivity that injects once, either through SplitPdfInjector when its context
 * becomes available or through ensureInjected, with the injected flag blocking a repeat.
 */
package app.pdf.ui;

import com.pelveno.reader.viewer.convert.image.to.pdf.activities.SplitPdfActivity;

public abstract class SplitPdfActivityBase extends BaseActivity {
    public boolean injected = false;

    public SplitPdfActivityBase() {
        super();
        addOnContextAvailableListener(new SplitPdfInjector(this));
    }

    @Override
    public final void ensureInjected() {
        if (!injected) {
            injected = true;
            ((SplitPdfInjectable) generatedComponent()).inject((SplitPdfActivity) this);
        }
    }

}
