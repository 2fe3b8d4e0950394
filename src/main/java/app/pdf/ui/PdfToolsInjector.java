/*
 * Context-available listener that PdfToolsGenericActivityBase adds in its constructor. When the
 * context arrives, it injects the activity through the generated component, unless ensureInjected
 * already did, and sets the owner's flag so neither path runs again.
 */
package app.pdf.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.pelveno.reader.viewer.convert.image.to.pdf.activities.PdfToolsGenericActivity;

public final class PdfToolsInjector implements OnContextAvailableListener {
    public final PdfToolsGenericActivityBase owner;

    @Override
    public final void onContextAvailable(Context context) {
        if (!this.owner.injected) {
            this.owner.injected = true;
            ((PdfToolsInjectable) owner.generatedComponent()).inject((PdfToolsGenericActivity) owner);
        }
    }

    public PdfToolsInjector(PdfToolsGenericActivityBase pdfToolsGenericActivityBase) {
        this.owner = pdfToolsGenericActivityBase;
    }
}
