package app.media;

import android.content.Context;
import android.content.SharedPreferences;

import com.pelveno.reader.viewer.convert.image.to.pdf.R;

/**
 * The app's settings, kept in the preferences file named after the app_name string.
 */
public final class PrefsManager {
    public final SharedPreferences preferences;

    public PrefsManager(Context context) {
        // The file name comes from the app_name string. A changed or translated app name opens a
        // different file, where none of the stored values are found.
        this.preferences = context.getSharedPreferences(context.getString(R.string.app_name), Context.MODE_PRIVATE);
    }

    /**
     * Theme chosen in settings: 0 follows the system, 1 is light, 2 is dark.
     */
    public int getLaunchState() {
        // Each getter here returns its default while its key has never been written: 0, false, 1
        // or 4.
        return preferences.getInt("setLaunchState", 0);
    }

    public void setLaunchState(int state) {
        preferences.edit().putInt("setLaunchState", state).apply();
    }

    /**
     * User actions counted since the last interstitial; the ad gate compares it with its cap.
     */
    public int getUserActionCount() {
        // SharedCallback also writes this key directly, so both places must use the same text.
        return preferences.getInt("setUserActionCounter1234", 0);
    }

    public void setUserActionCount(int count) {
        // apply writes to disk in the background. A read right after it already sees the new value
        // in memory.
        preferences.edit().putInt("setUserActionCounter1234", count).apply();
    }

    /**
     * Interstitials on or off, from remote config.
     */
    public boolean shouldShowAds() {
        // This stays false until the key is written, so interstitials are off before any config
        // value is stored.
        return preferences.getBoolean("getIsShowAd123", false);
    }

    /**
     * The native ad on the main screen on or off, from remote config.
     */
    public boolean showNativeAd() {
        return preferences.getBoolean("getIsNativeAdShowAB", false);
    }

    /**
     * List style: 1 list, 2 two-column grid, 3 three-column grid.
     */
    public int getLayoutManagerStyle() {
        return preferences.getInt("setLayoutManagerStyle", 1);
    }

    public void setItemLayout(int layoutId) {
        preferences.edit().putInt("getLayoutIdForHomeItem", layoutId).apply();
    }

    /**
     * Sort order chosen in the sort sheet.
     */
    public int getSortingNumber() {
        return preferences.getInt("setSortingNumber", 4);
    }
}
