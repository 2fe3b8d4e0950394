package app.pdf.ui;

import com.pelveno.reader.viewer.convert.image.to.pdf.activities.SplitPdfActivity;

/**
 * Split injection hook; the shared injected flag keeps injection to a single run.
 */
public final class SplitPdfInjector implements c.b_2 {
    public final SplitPdfActivityBase owner;

    @Override
    public final void a() {
        if (!this.owner.injected) {
            this.owner.injected = true;
            ((SplitPdfInjectable) owner.s()).inject((SplitPdfActivity) owner);
        }
    }

    public SplitPdfInjector(SplitPdfActivityBase splitPdfActivityBase) {
        this.owner = splitPdfActivityBase;
    }
}
