package adcallbacks;

import app.ads.ResultCallback;

import com.pelveno.reader.viewer.convert.image.to.pdf.activities.SplashActivity;

/**
 * After the splash ad, shown or not, splash opens the next screen.
 */
public final class SplashAdCallback implements ResultCallback {
    public final SplashActivity activity;

    public SplashAdCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdFinished(boolean success) {
        // The action counter is not reset here, unlike in the other ad callbacks.
        activity.openNextScreen();
    }
}
