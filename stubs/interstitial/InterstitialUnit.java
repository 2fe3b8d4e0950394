// Stand-in for the ad SDK's InterstitialAd: there is no ad server here, so every load fails with no fill,
// reported on the main thread as the SDK does.
package interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import adsdk.FullscreenCallback;
import adsdk.LoadFailure;
import adsdk.LoadRequest;

public final class InterstitialUnit {
    private FullscreenCallback callback;

    private InterstitialUnit() {}

    /**
     * The context, ad unit id and request are ignored here.
     */
    public static void load(Context context, String adUnitId, LoadRequest request, InterstitialLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdFailedToLoad(new LoadFailure(LoadFailure.NO_FILL, "No fill.")));
    }

    public void setCallback(FullscreenCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        callback.onShowFailed();
    }
}
