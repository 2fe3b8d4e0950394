// Stand-in for the ad SDK's shortened MobileAds.initialize(Context, listener); hands on to the MobileAds stand-in.
package z4;

import android.content.Context;

import com.google.android.gms.ads.MobileAds;

import sdkinit.InitListener;

public final class m_2 {
    private m_2() {}

    public static void a(Context context, InitListener listener) {
        MobileAds.initialize(context, listener);
    }
}
