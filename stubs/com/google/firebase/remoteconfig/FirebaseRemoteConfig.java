// Stand-in for Firebase Remote Config. There is no server here: values come from the active config, which only
// a successful fetch could fill, else from the in-app defaults (res/xml/remote_config_defaults.xml as the app loads
// them), else the static default (0 / false), as in the real library.
package com.google.firebase.remoteconfig;

import android.content.Context;

import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import java.util.concurrent.Executor;

import configdata.ConfigSnapshot;

public class FirebaseRemoteConfig {
    public final Context context;
    /** Remote Config's tasks run on the main thread here, so they complete in order with the app's looper. */
    public final Executor executor = TaskExecutors.MAIN_THREAD;
    public final ConfigCacheClient defaultsCache = new ConfigCacheClient();
    public final ConfigCacheClient activeStore = new ConfigCacheClient();
    public final ConfigCacheClient fetchedStore = new ConfigCacheClient();
    public final ConfigFetchHandler fetchHandler;

    public FirebaseRemoteConfig(Context context) {
        this.context = context;
        this.fetchHandler = new ConfigFetchHandler(context, fetchedStore, executor);
    }

    public long getLong(String key) {
        String value = getValue(key);
        try {
            return value == null ? 0L : Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public boolean getBoolean(String key) {
        String value = getValue(key);
        return value != null && value.trim().matches("(?i)1|true|t|yes|y|on");
    }

    private String getValue(String key) {
        for (ConfigCacheClient store : new ConfigCacheClient[] {activeStore, defaultsCache}) {
            ConfigSnapshot snapshot = store.current();
            // An active value that does not parse still wins here; Remote Config skips it and
            // tries the defaults.
            if (snapshot != null && snapshot.configs.has(key)) {
                return snapshot.configs.optString(key);
            }
        }
        return null;
    }
}
