/*
 * Handles the result of a remote config fetch on the splash screen. It copies six ad settings into
 * shared preferences, then either starts the mobile ads SDK or sends the user on to navigation. A
 * failed fetch is only logged.
 */
package app.pdf.ui;

import android.util.Log;

import app.ads.AdGate;
import app.ads.InterstitialPreloader;
import app.media.PrefsManager;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.pelveno.reader.viewer.convert.image.to.pdf.activities.SplashActivity;

public final class RemoteConfigFetchListener implements OnCompleteListener<Boolean> {
    public final SplashActivity activity;
    public final FirebaseRemoteConfig remoteConfig;

    @Override
    public final void onComplete(Task<Boolean> task) {
        if (task.isSuccessful()) {
            Boolean updated = task.getResult();
            // Store the fetched ad settings locally
            PrefsManager prefs = activity.getPrefHelper();
            // getLong is cast to int, so a value outside the int range wraps rather than being
            // clamped.
            int numberOfAds = (int) remoteConfig.getLong("numberOfAds");
            // Each setting is saved with its own apply(), which updates the in-memory values at
            // once and writes to disk in the background.
            prefs.preferences.edit().putInt("getAdCounter1212", numberOfAds).apply();
            boolean isShowAds = remoteConfig.getBoolean("isShowAds");
            prefs.preferences.edit().putBoolean("getIsShowAd123", isShowAds).apply();
            int actionCounter = (int) remoteConfig.getLong("numberOfUserActionCounter");
            prefs.preferences.edit().putInt("setUserFirebaseActionCounter1212", actionCounter).apply();
            boolean isSplashAdShow = remoteConfig.getBoolean("isSplashAdShow");
            prefs.preferences.edit().putBoolean("getIsSplashAdShow1234", isSplashAdShow).apply();
            boolean isNativeAdShow = remoteConfig.getBoolean("isNativeAdShow");
            prefs.preferences.edit().putBoolean("getIsNativeAdShowAB", isNativeAdShow).apply();
            boolean isExtraAdShow = remoteConfig.getBoolean("isExtraAdShow");
            prefs.preferences.edit().putBoolean("getIsExtraAdShowcc", isExtraAdShow).apply();
            if (activity.getPrefHelper().shouldShowAds()) {
                AdGate adGate = AdGate.getInstance();
                // AdGate keeps this callback, with the splash activity as its host, as its load
                // listener. The same object's proceedToMain is called below when ads are off.
                PdfResultCallback callback = adGate.loadListener = new PdfResultCallback(activity);
                // shouldShowAds is asked again on a new PrefsManager, which is stored on AdGate.
                // MobileAds is initialised with an InterstitialPreloader only if it still says
                // yes.
                if ((adGate.adPrefs = new PrefsManager(activity)).shouldShowAds()) {
                    MobileAds.initialize(activity, new InterstitialPreloader(adGate, activity));
                } else {
                    callback.proceedToMain();
                }
            } else {
                activity.cancelTimeout();
                activity.startNavigation();
            }
        } else {
            // On failure no navigation starts from here.
            Log.d("TAG", "Config params updated: failed");
        }
    }

    public RemoteConfigFetchListener(SplashActivity activity, FirebaseRemoteConfig remoteConfig) {
        this.activity = activity;
        this.remoteConfig = remoteConfig;
    }
}
