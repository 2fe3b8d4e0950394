package com.pelveno.reader.viewer.convert.image.to.pdf;

import sdkinit.InitListener;

/**
 * Listener for the ad SDK start at app launch; nothing waits on it.
 */
public final class AdsInitListener implements InitListener {
    /**
     * One shared stateless instance. onInitialized is empty, so the end of initialization triggers
     * nothing.
     */
    public static final AdsInitListener INSTANCE = new AdsInitListener();

    @Override
    public final void onInitialized() {
    }
}
