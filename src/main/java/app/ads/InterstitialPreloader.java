/*
 * Waits for the ad SDK's init callback, then asks the shared AdGate to load an interstitial, but
 * only while it holds none.
 */
package app.ads;

import android.content.Context;

import sdkinit.InitListener;

public final class InterstitialPreloader implements InitListener {

    public final AdGate manager;
    public final Context context;

    public InterstitialPreloader(AdGate manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public final void onInitialized() {
        if (manager.interstitialAd == null) {
            manager.loadIfAllowed(context);
        }
    }
}
