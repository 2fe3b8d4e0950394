package app.ads;

import adsdk.FullscreenCallback;
import adsdk.LoadFailure;
import adsdk.LoadRequest;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

import app.media.PrefsManager;

import app.pdf.ui.PdfResultCallback;

import kotlin.jvm.internal.Intrinsics;

import com.pelveno.reader.viewer.convert.image.to.pdf.AppClass;
import com.pelveno.reader.viewer.convert.image.to.pdf.R;

import interstitial.InterstitialLoadCallback;
import interstitial.InterstitialUnit;

import java.lang.ref.Reference;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

/**
 * Loads interstitial ads and shows them behind a short loading dialog.
 */
public final class AdGate {

    /**
     * Lazily created in getInstance without locking; meant for use from the main thread.
     */
    public static AdGate instance;

    /**
     * Holds the loaded interstitial ad instance. Null if not loaded.
     */
    public InterstitialUnit interstitialAd;

    /**
     * Number of load requests made.
     */
    public int loadCount;

    /**
     * Load attempts made after the load limit was reached.
     */
    public int showCount;

    /**
     * Loading dialog shown before the ad.
     */
    public Dialog dialog;

    /**
     * True while a load is in flight.
     */
    public boolean isLoading = false;

    /**
     * Callback listener for loading results.
     */
    public PdfResultCallback loadListener;

    /**
     * Time the last interstitial was dismissed.
     */
    public long lastShownTime = 0L;

    /**
     * Callback listener for show results.
     */
    public ResultCallback callback;

    /**
     * Lazily inflated layout of the loading dialog.
     */
    public View loadingView;

    /**
     * Ad settings stored in preferences.
     */
    public PrefsManager adPrefs;

    /**
     * Listener for the full-screen events of the loaded ad.
     */
    public final FullscreenCallback adListener = new FullscreenCallback() {

        /**
         * Clears the ad, reports success and loads the next one.
         */
        @Override
        public final void onDismissed() {
            // An interstitial can be shown once, so the reference is dropped before anything else.
            interstitialAd = null;
            lastShownTime = Calendar.getInstance().getTimeInMillis();
            if (dialog != null) {
                dialog.dismiss();
            }
            if (callback != null) {
                callback.onAdFinished(true);
            }
            Log.d("TAG", "InterstitialManager: call load on  dismiss");
            Reference ref = AppClass.instance;
            if (ref == null) {
                // Throws if the application reference was never set, since the reload needs an
                // application context.
                Intrinsics.throwUninitializedPropertyAccessException("appClassRef");
                throw null;
            }
            AdGate.this.loadIfAllowed((AppClass) ref.get());
        }

        /**
         * Clears the ad, closes the dialog and reports that nothing was shown.
         */
        @Override
        public final void onShowFailed() {
            interstitialAd = null;
            if (dialog != null) {
                dialog.dismiss();
            }
            if (callback != null) {
                callback.onAdFinished(false);
            }
        }

        /**
         * Clears the ad.
         */
        @Override
        public final void onImpression() {
            interstitialAd = null;
        }

        @Override
        public final void onShown() {
        }
    };

    /**
     * Public entry point to get the single instance of this class.
     *
     * @return The singleton instance of AdGate.
     */
    public static AdGate getInstance() {
        if (instance == null) {
            instance = new AdGate();
        }
        return instance;
    }

    /**
     * Initiates the loading process for the interstitial ad.
     *
     * @param context The context used for ad loading.
     */
    public void loadAd(Context context) {
        Log.d("TAG", "InterstitialManager: load fun new load call");
        // Counts every request; loadIfAllowed compares it with the stored limit.
        loadCount++;
        isLoading = true;
        // Set a safety timeout to reset loading state in case of load failure.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    isLoading = false;
                } catch (Exception e) {
                    isLoading = false;
                }
            }
        }, 6000);

        // Return value is discarded.
        Calendar.getInstance().getTimeInMillis();

        String adUnitId = context.getString(R.string.general_inter_id);
        LoadRequest.Builder builder = new LoadRequest.Builder();
        InterstitialUnit.load(context, adUnitId, new LoadRequest(builder), new InterstitialLoadCallback() {
            /**
             * Called when the ad fails to load.
             *
             * @param loadAdError error.
             */
            @Override
            public void onAdFailedToLoad(LoadFailure loadAdError) {
                // On failure the listener still proceeds to the main screen, so startup never
                // waits on an ad.
                interstitialAd = null;
                isLoading = false;
                Log.d("TAG", "InterstitialManager: Ad Fail code -> " + loadAdError.code);
                if (loadListener != null) {
                    loadListener.proceedToMain();
                }
            }

            /**
             * Called when the ad load is a success.
             *
             * @param interstitialAd the newly ready {@link InterstitialUnit}.
             */
            @Override
            public void onAdLoaded(InterstitialUnit interstitialAd) {
                isLoading = false;
                Log.d("TAG", "InterstitialManager: Ad Load");
                AdGate.this.interstitialAd = interstitialAd;
                // The full-screen listener must be attached before show so dismiss and failure
                // reach the callback.
                AdGate.this.interstitialAd.setCallback(adListener);
                if (loadListener != null) {
                    loadListener.proceedToMain();
                }
            }
        });
    }

    /**
     * Conditionally loads a new ad based on the load counters.
     *
     * @param context Application context.
     */
    public void loadIfAllowed(final Context context) {
        try {
            if (adPrefs == null) {
                adPrefs = new PrefsManager(context);
            }
            // Stored limit defaults to 0, so with nothing saved every call takes the past-limit
            // branch.
            int loadLimit = adPrefs.preferences.getInt("getAdCounter1212", 0);
            if (loadCount >= loadLimit) {
                Log.d("TAG", "InterstitialManager: load counter end");
                // Extra loads past the limit are allowed every third call or after 18 seconds
                boolean extraLoadsAllowed = adPrefs.preferences.getBoolean("getIsExtraAdShowcc", false);
                // Example: with the extra flag on, a load happens when showCount reaches 3 or at
                // least 18 seconds passed since the last dismiss; otherwise the call only counts.
                if (extraLoadsAllowed && (showCount >= 3 || secondsSince(lastShownTime) >= 18)) {
                    showCount = 0;
                    loadAd(context);
                }
                // Incremented after a reset as well, so it is 1 right after an extra load.
                showCount++;
            } else {
                if (interstitialAd != null) {
                    Log.d("TAG", "InterstitialManager: already in progress");
                } else {
                    loadAd(context);
                }
            }
        } catch (VerifyError | Exception error) {
        }
    }

    /**
     * Displays the interstitial ad with a loading dialog.
     *
     * @param activity The activity to use for displaying the ad and dialog.
     * @param callback The callback to notify after the ad show attempt.
     */
    public void showWithLoading(final AppCompatActivity activity, ResultCallback callback) {
        // Stored before any branch so dismiss and failure callbacks report to this caller.
        this.callback = callback;
        if (interstitialAd != null) {
            try {
                // Loading dialog shown while the ad opens
                dialog = new Dialog(activity);
                if (loadingView == null) {
                    loadingView = LayoutInflater.from(activity).inflate(R.layout.adloading_dialog, null);
                }
                // The cached view may still sit in an old dialog; detaching it avoids the
                // single-parent error on setContentView.
                if (loadingView.getParent() != null) {
                    ((ViewGroup) loadingView.getParent()).removeAllViews();
                }
                try {
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                } catch (Exception exception) {
                }
                // Must precede setContentView, as window features cannot be requested after
                // content is set.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(loadingView);
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
            } catch (Exception exception) {
            }
            // Show the ad once the loading dialog has been visible for a moment
            new Handler().postDelayed(new InterstitialShowTask(this, activity, callback), 900);
        } else {
            Log.d("TAG", "InterstitialManager: interstitial is null");
            // Caller is told at once that nothing was shown, then a load is started unless one is
            // in flight.
            callback.onAdFinished(false);
            if (!isLoading) {
                Log.d("TAG", "InterstitialManager: load call in show method");
                loadIfAllowed(activity);
            }
        }
    }

    /**
     * Shows an ad.
     * Checks availability, then calls the helper to show with loading.
     *
     * @param activity The activity context.
     * @param callback The result callback.
     */
    public void showAd(final AppCompatActivity activity, ResultCallback callback) {
        Log.d("TAG", "InterstitialManager: showInterstitialMethodCall");
        if (adPrefs == null) {
            adPrefs = new PrefsManager(activity);
        }
        if (adPrefs.shouldShowAds()) {
            // Below the stored threshold (default 2), the ad shows only if 14 seconds passed since
            // the last dismiss; at or above it, it shows without that check.
            if (adPrefs.getUserActionCount() < adPrefs.preferences.getInt("setUserFirebaseActionCounter1212", 2)) {
                if (secondsSince(lastShownTime) >= 14) {
                    Log.d("TAG", "InterstitialManager: showAd Capping exceed");
                    showWithLoading(activity, callback);
                } else {
                    Log.d("TAG", "InterstitialManager: user action count not greater than 2");
                    callback.onAdFinished(false);
                    // Each skipped show raises the count by one until it reaches the threshold.
                    int nextCount = adPrefs.getUserActionCount() + 1;
                    adPrefs.setUserActionCount(nextCount);
                }
            } else {
                showWithLoading(activity, callback);
            }
        } else {
            Log.d("TAG", "InterstitialManager: show ad false");
            callback.onAdFinished(false);
        }
    }

    /**
     * Calculates the seconds elapsed since a given start time.
     *
     * @param startTimeMillis The starting time (must be from getTimeInMillis()).
     * @return The difference in seconds.
     */
    public int secondsSince(long startTimeMillis) {
        long currentTimeMillis = Calendar.getInstance().getTimeInMillis();
        long timeDifference = currentTimeMillis - startTimeMillis;
        // Truncates toward zero, e.g. 13 999 ms gives 13. With lastShownTime 0 the result is huge,
        // so the first ad is never time-capped; the int cast can wrap for very large differences.
        int delaySec = (int) TimeUnit.MILLISECONDS.toSeconds(timeDifference);
        Log.d("TAG", "InterstitialManager: timeDifference --> " + delaySec);
        return delaySec;
    }
}
