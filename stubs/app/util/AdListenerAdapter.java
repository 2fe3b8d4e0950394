// Stand-in for the ad SDK's internal AdListener wrapper handed to the loader.
package app.util;

import adsdk.AdEventListener;

public final class AdListenerAdapter {
    public final AdEventListener listener;

    public AdListenerAdapter(AdEventListener listener) {
        this.listener = listener;
    }
}
