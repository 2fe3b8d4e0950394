// Stand-in for the Google Mobile Ads SDK entry point: there is no ad server here, so initialisation
// completes at once (on the main thread, as the SDK calls back) and every ad load later fails with no fill.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import sdkinit.InitListener;

public final class MobileAds {
    private MobileAds() {}

    public static void initialize(Context context, InitListener listener) {
        // The listener gets no InitializationStatus here, unlike the SDK's, and the context is
        // never read.
        new Handler(Looper.getMainLooper()).post(listener::onInitialized);
    }
}
