/*
 * Runs the launch screen: it applies the stored night mode, resets the shared ad gate and queues a
 * consent information update. When ads can already be requested, it loads remote config defaults
 * from an XML resource into a defaults snapshot and then fetches remote values if the cached ones
 * are older than the minimum interval. A 12-second timeout is posted on each resume and removed on
 * stop, on destroy and when a consent dialog blocks config loading. startNavigation runs at most
 * once per instance, showing a splash ad if a preference enables it and otherwise choosing
 * onboarding or the main screen before finishing.
 */
package com.pelveno.reader.viewer.convert.image.to.pdf.activities;

import android.content.Intent;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.TextView;

import text.HtmlFormatter;

import app.pdf.ui.RemoteConfigFetchListener;

import app.pdf.ui.SplashActivityBase;

import kotlin.jvm.internal.Intrinsics;

import com.pelveno.reader.viewer.convert.image.to.pdf.MainActivity;
import com.pelveno.reader.viewer.convert.image.to.pdf.R;

import core.FirebaseApp;

import androidx.appcompat.app.AppCompatDelegate;
import app.pdf.ui.TimeoutRunnable;

import consent.ConsentInfoUpdateTask;
import consent.ConsentInformation;
import consent.ConsentSdk;
import consent.ConsentUpdater;

import consentrequest.ConsentRequestParams;

import app.analytics.SharedCallback;

import app.ads.AdGate;

import adcallbacks.SplashAdCallback;

import remoteconfig.ApplySettingsTask;
import remoteconfig.RemoteConfig;
import remoteconfig.RemoteConfigProvider;
import remoteconfig.RemoteConfigSettings;

import configstore.ConfigSnapshot;
import configstore.FetchIfExpiredContinuation;

import continuations.DiscardFetchResult;
import continuations.DiscardPutResult;

import com.google.android.gms.tasks.Tasks;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import app.pdf.ui.ConsentUpdateListener;

public final class SplashActivity extends SplashActivityBase {
    /**
     * Delay in milliseconds, 12 seconds, used each time startTimeout posts the runnable.
     */
    public final long timeoutMillis = 12000L;

    /**
     * Set on the first startNavigation call so later calls return early; two calls therefore lead
     * to one ad or one screen change.
     */
    public boolean navigated = false;

    /**
     * Set before initFirebaseConfig runs from onCreate so that check cannot start it a second
     * time.
     */
    public boolean adsRequested = false;

    /**
     * While true, initFirebaseConfig cancels the timeout and returns without loading any config.
     */
    public boolean consentDialogVisible = false;

    /**
     * Created in onCreate; startTimeout and cancelTimeout throw if they run before it is set.
     */
    public Handler handler;

    public TimeoutRunnable runnable;

    public ConsentInformation consentInformation;

    public SplashActivity() {
        new AtomicBoolean(false);
    }

    /**
     * Initializes Firebase Remote Config with the XML defaults, then fetches the remote values.
     */
    public final void initFirebaseConfig() {
        if (consentDialogVisible) {
            Log.d("requestConsentForm", " Consent Dialog Visible, init Failed , stopHandler() ");
            cancelTimeout(); // Prevent handler from calling navigation while dialog is visible
            return;
        }
        Log.d("requestConsentForm", " init Firebase ");
        FirebaseApp app = FirebaseApp.getInstance();
        app.checkNotDeleted();
        // checkNotDeleted runs before the component lookup, which then yields the default Remote
        // Config instance.
        RemoteConfig frc = ((RemoteConfigProvider) app.components.get(RemoteConfigProvider.class)).getDefault();

        RemoteConfigSettings.Builder settingsBuilder = new RemoteConfigSettings.Builder();
        settingsBuilder.minimumFetchInterval = 0L; // fetch immediately
        RemoteConfigSettings settings = new RemoteConfigSettings(settingsBuilder);
        // The settings are applied asynchronously on the config executor, and this method does not
        // wait for that task.
        Tasks.call(frc.executor, new ApplySettingsTask(frc, settings));
        HashMap<String, Object> defaults = new HashMap<>();
        XmlResourceParser xmlResourceParser = null;
        try {
            Resources resources = frc.context.getResources();
            if (resources == null) {
                Log.e("FirebaseRemoteConfig", "Could not find the resources of the current context while trying to set defaults from an XML.");
            } else {
                xmlResourceParser = resources.getXml(R.xml.remote_config_defaults);
                String currentTag = null;
                String currentKey = null;
                String currentText = null;
                int eventType = xmlResourceParser.getEventType();
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    switch (eventType) {
                        // Worked trace for an entry holding key a and value b: the key tag sets
                        // currentTag, its text sets currentKey to a, the end tag clears
                        // currentTag, the value text sets currentText to b, and the entry end tag
                        // stores a to b.
                        case XmlPullParser.START_TAG -> currentTag = xmlResourceParser.getName();
                        case XmlPullParser.TEXT -> {
                            // Text read after an end tag and before the next start tag sees a null
                            // tag and is skipped.
                            if (currentTag != null) {
                                switch (currentTag) {
                                    case "key" -> currentKey = xmlResourceParser.getText();
                                    case "value" -> currentText = xmlResourceParser.getText();
                                    default -> Log.w("FirebaseRemoteConfig", "Encountered an unexpected tag while parsing the defaults XML.");
                                }
                            }
                        }
                        case XmlPullParser.END_TAG -> {
                            if (xmlResourceParser.getName().equals("entry")) {
                                // An entry missing its key or value is dropped with a warning; a
                                // repeated key replaces the earlier value in the map.
                                if (currentKey != null && currentText != null) {
                                    defaults.put(currentKey, currentText);
                                } else {
                                    Log.w("FirebaseRemoteConfig", "An entry in the defaults XML has an invalid key and/or value tag.");
                                }

                                // reset for next entry
                                currentKey = null;
                                currentText = null;
                            }

                            // clear the current tag name after each end tag to avoid stale state
                            currentTag = null;
                        }
                    }

                    eventType = xmlResourceParser.next();
                }
            }
        } catch (XmlPullParserException | IOException e) {
            // Entries parsed before the error stay in the map and are still stored as defaults
            // below.
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
        } finally {
            // The parser is released after a parse or a parse error alike.
            if (xmlResourceParser != null) xmlResourceParser.close();
        }


        try {
            Date fetchTime = ConfigSnapshot.DEFAULT_FETCH_TIME;
            // The defaults go into a snapshot with the library's default fetch time and an empty
            // array and object; an empty map gives an empty defaults object.
            ConfigSnapshot defaultsSnapshot = new ConfigSnapshot(new JSONObject(defaults), fetchTime, new JSONArray(), new JSONObject());
            frc.defaultsCache.put(defaultsSnapshot).onSuccessTask(DiscardPutResult.INSTANCE);
        } catch (JSONException e) {
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
            Tasks.forResult(null);
        }
        com.google.firebase.remoteconfig.internal.ConfigFetchHandler fetchHandler = frc.fetchHandler;
        // Uses the stored minimum fetch interval in seconds, or the library default when none is
        // stored.
        long minimumFetchInterval = fetchHandler.frcMetadata.frcMetadata.getLong("minimum_fetch_interval_in_seconds", com.google.firebase.remoteconfig.internal.ConfigFetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS);
        // The cached fetched config decides whether a new fetch is needed, and the listener is
        // tied to this activity, so the Tasks API drops it when the activity stops.
        fetchHandler.fetchedConfigsCache.get().continueWithTask(fetchHandler.executor, new FetchIfExpiredContinuation(fetchHandler, minimumFetchInterval)).onSuccessTask(DiscardFetchResult.INSTANCE)
                .onSuccessTask(frc.executor, new SharedCallback(frc, 1))
                .addOnCompleteListener(this, new RemoteConfigFetchListener(this, frc));
    }


    public final void openNextScreen() {
        // A missing first-install flag counts as true, so onboarding opens with the isFromSplash
        // extra. Both branches finish the splash so back does not return to it.
        if (getPrefHelper().preferences.getBoolean("getIsFirstTimeInstalled", true)) {
            startActivity(new Intent(this, OnBoardingScreenActivity.class).putExtra("isFromSplash", true));
            finish();
        } else {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }

    }

    public final void startNavigation() {
        if (navigated) {
            return;
        }
        navigated = true;

        // The splash ad plays only when this preference is true, and it defaults to false; after
        // the ad, control passes to SplashAdCallback.
        if (getPrefHelper().preferences.getBoolean("getIsSplashAdShow1234", false)) {
            AdGate adGate = AdGate.getInstance();
            adGate.showAd(this, new SplashAdCallback(this));
        } else {
            openNextScreen();
        }


    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Launch state 0 follows the system, 1 is light, and any other value is dark.
        switch (getPrefHelper().getLaunchState()) {
            case 0:
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
                break;
            case 1:
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                break;
            default:
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                break;
        }
        setContentView(R.layout.activity_splash);

        AdGate adGate = AdGate.getInstance();
        // Clears the ad gate's interstitial, callback and load count, because the singleton keeps
        // them across activities in the process.
        adGate.interstitialAd = null;
        adGate.callback = null;
        adGate.loadCount = 0;
        // Resets the user action count to 5 (0 plus 5); each back press in the settings screen
        // adds one to it.
        getPrefHelper().setUserActionCount(DEFAULT_VALUE + 5);
        TextView tvAppTitle = findViewById(R.id.tv_app_title_id);

        tvAppTitle.setText(HtmlFormatter.format(this, this.getString(R.string.pdf_reader)));
        // The no-argument Handler binds to the current thread's looper, which here is the main
        // thread running onCreate.
        handler = new Handler();
        runnable = new TimeoutRunnable(this);

        ConsentRequestParams.Builder paramsBuilder = new ConsentRequestParams.Builder();
        ConsentRequestParams params = new ConsentRequestParams(paramsBuilder);
        ConsentInformation consentInformation = ConsentSdk.get(this).getConsentInformation();
        Intrinsics.checkNotNullExpressionValue(consentInformation, "getConsentInformation(this)");
        this.consentInformation = consentInformation;
        ConsentUpdateListener listener = new ConsentUpdateListener(this);
        // The pending flag is set under the consent lock before the update task is queued on the
        // updater's executor.
        synchronized (consentInformation.lock) {
            consentInformation.requestPending = true;
        }
        ConsentUpdater updater = consentInformation.updater;
        Objects.requireNonNull(updater);
        updater.executor.execute(new ConsentInfoUpdateTask(updater, this, params, listener));
        ConsentInformation consentInformation2 = this.consentInformation;
        if (consentInformation2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("consentInformation");
            throw null;
        }
        // Checked without waiting for the queued update; when ads cannot be requested yet,
        // onCreate starts no config loading itself.
        if (consentInformation2.canRequestAds() && !adsRequested) {
            Log.d("requestConsentForm", " request ads OK: ");
            adsRequested = true;
            consentDialogVisible = false;
            initFirebaseConfig();
        }
    }

    /**
     * Posts once per call, so each onResume after a stop restarts the full 12-second wait.
     */
    public final void startTimeout() {
        TimeoutRunnable task = runnable;
        if (task != null) {
            Handler timeoutHandler = handler;
            if (timeoutHandler != null) {
                timeoutHandler.postDelayed(task, this.timeoutMillis);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("handler");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("runnable");
            throw null;
        }
    }

    /**
     * removeCallbacks drops every pending post of this runnable, so one call clears any number of
     * earlier posts.
     */
    public final void cancelTimeout() {
        TimeoutRunnable task = runnable;
        if (task != null) {
            Handler timeoutHandler = handler;
            if (timeoutHandler != null) {
                timeoutHandler.removeCallbacks(task);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("handler");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("runnable");
            throw null;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        startTimeout();
    }


    @Override
    public final void onStop() {
        // Removing the timeout on stop keeps it from firing in the background; the next onResume
        // posts it again.
        cancelTimeout();
        super.onStop();
    }

    @Override
    public final void onDestroy() {
        cancelTimeout(); // Remove callbacks to avoid leaks
        super.onDestroy();
    }

    /**
     * Base added to 5 when onCreate resets the user action count.
     */
    public static final int DEFAULT_VALUE = 0;


}
