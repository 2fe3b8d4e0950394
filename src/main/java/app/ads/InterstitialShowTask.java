/*
 * Runnable that AdGate posts once its loading dialog is up. It shows the held interstitial in the
 * given activity, and it reports failure if showing throws.
 */
package app.ads;

import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Task that will call ad show method
 */
public final class InterstitialShowTask implements Runnable {

    public final AdGate manager;
    public final AppCompatActivity activity;
    public final ResultCallback callback;

    public InterstitialShowTask(AdGate manager, AppCompatActivity activity, ResultCallback callback) {
        this.manager = manager;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void run() {
        try {
            Log.d("TAG", "InterstitialManager: show interstitial");
            // If interstitialAd was cleared before this runs, the NullPointerException is caught
            // below and the callback gets false.
            manager.interstitialAd.show(activity);
        } catch (Exception runtimeException) {
            callback.onAdFinished(false);
        }
    }
}
