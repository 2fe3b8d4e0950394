/*
 * Base for SplashActivity that runs injection once, from SplashInjector when the context becomes
 * available or from ensureInjected, guarded by the shared injected flag.
 */
package app.pdf.ui;

import com.pelveno.reader.viewer.convert.image.to.pdf.activities.SplashActivity;

public abstract class SplashActivityBase extends BaseActivity {
    public boolean injected = false;

    public SplashActivityBase() {
        super();
        addOnContextAvailableListener(new SplashInjector(this));
    }

    @Override
    public final void ensureInjected() {
        if (!injected) {
            injected = true;
            ((SplashInjectable) generatedComponent()).inject((SplashActivity) this);
        }
    }

}
