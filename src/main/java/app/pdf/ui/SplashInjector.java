/*
 * Listener added by SplashActivityBase. When the activity's context becomes available, it injects
 * SplashActivity through the generated component, unless the shared flag shows injection already
 * happened, and then sets that flag.
 */
package app.pdf.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.pelveno.reader.viewer.convert.image.to.pdf.activities.SplashActivity;

public final class SplashInjector implements OnContextAvailableListener {
    public final SplashActivityBase owner;

    @Override
    public final void onContextAvailable(Context context) {
        if (!this.owner.injected) {
            this.owner.injected = true;
            ((SplashInjectable) owner.generatedComponent()).inject((SplashActivity) owner);
        }
    }

    public SplashInjector(SplashActivityBase splashActivityBase) {
        this.owner = splashActivityBase;
    }
}
