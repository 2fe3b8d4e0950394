// Stand-in for the Google Mobile Ads SDK's client logger under the name the merged code uses; hands on to android.util.Log with the SDK's tag.
package adsutil;

import android.util.Log;

public final class AdLog {
    private AdLog() {}

    public static void error(String message, Throwable throwable) {
        Log.e("Ads", message, throwable);
    }

    public static void info(String message) {
        Log.i("Ads", message);
    }
}
