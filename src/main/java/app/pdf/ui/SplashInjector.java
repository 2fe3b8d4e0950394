package app.pdf.ui;

import com.pelveno.reader.viewer.convert.image.to.pdf.activities.SplashActivity;

/**
 * Splash injection hook; it shares the injected flag with ensureInjected, so the callback runs
 * only once.
 */
public final class SplashInjector implements c.b_2 {
    public final SplashActivityBase owner;

    @Override
    public final void a() {
        if (!this.owner.injected) {
            this.owner.injected = true;
            ((SplashReadyCallback) owner.s()).onSplashReady((SplashActivity) owner);
        }
    }

    public SplashInjector(SplashActivityBase splashActivityBase) {
        this.owner = splashActivityBase;
    }
}
