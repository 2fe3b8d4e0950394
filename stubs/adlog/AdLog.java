// Stand-in for the ad SDK's internal logger: writes to Android's log.
package adlog;

import android.util.Log;

public final class AdLog {
    private AdLog() {}

    public static void warn(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static void error(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
