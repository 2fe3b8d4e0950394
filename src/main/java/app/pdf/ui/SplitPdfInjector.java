/*
 * Context-available listener added by SplitPdfActivityBase's constructor. It sets the shared flag,
 * then casts the generated component to SplitPdfInjectable and injects the activity, skipping both
 * steps if ensureInjected already set the flag.
 */
package app.pdf.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.pelveno.reader.viewer.convert.image.to.pdf.activities.SplitPdfActivity;

public final class SplitPdfInjector implements OnContextAvailableListener {
    public final SplitPdfActivityBase owner;

    @Override
    public final void onContextAvailable(Context context) {
        if (!this.owner.injected) {
            this.owner.injected = true;
            ((SplitPdfInjectable) owner.generatedComponent()).inject((SplitPdfActivity) owner);
        }
    }

    public SplitPdfInjector(SplitPdfActivityBase splitPdfActivityBase) {
        this.owner = splitPdfActivityBase;
    }
}
