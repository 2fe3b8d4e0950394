package app.pdf.ui;

import com.pelveno.reader.viewer.convert.image.to.pdf.activities.PdfToolsGenericActivity;

/**
 * Injection hook registered by the base activity; the injected flag keeps injection to a single
 * run.
 */
public final class PdfToolsInjector implements c.b_2 {
    public final PdfToolsGenericActivityBase owner;

    @Override
    public final void a() {
        if (!this.owner.injected) {
            this.owner.injected = true;
            ((PdfToolsReadyCallback) owner.s()).onPdfToolsReady((PdfToolsGenericActivity) owner);
        }
    }

    public PdfToolsInjector(PdfToolsGenericActivityBase pdfToolsGenericActivityBase) {
        this.owner = pdfToolsGenericActivityBase;
    }
}
