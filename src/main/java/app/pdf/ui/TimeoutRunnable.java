package app.pdf.ui;

import com.pelveno.reader.viewer.convert.image.to.pdf.activities.SplashActivity;

/**
 * Splash's timeout: when it fires, splash moves on whatever consent or remote config did.
 */
public final class TimeoutRunnable implements Runnable {
    public final SplashActivity activity;

    public TimeoutRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Navigates with no check of the consent or config state.
        activity.startNavigation();
    }
}
