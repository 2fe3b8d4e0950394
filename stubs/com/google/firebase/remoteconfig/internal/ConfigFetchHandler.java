// Stand-in for Firebase's ConfigFetchHandler: keeps the fetch metadata (minimum interval, last fetch time).
// There is no server here, so a fetch that is due stores nothing new.
package com.google.firebase.remoteconfig.internal;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.Executor;

public final class ConfigFetchHandler {
    public static final long DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS = 12 * 60 * 60;

    public final Metadata frcMetadata;
    public final ConfigCacheClient fetchedConfigsCache;
    public final Executor executor;

    public ConfigFetchHandler(Context context, ConfigCacheClient fetchedConfigsCache, Executor executor) {
        this.frcMetadata = new Metadata(context.getSharedPreferences("frc_metadata", Context.MODE_PRIVATE));
        this.fetchedConfigsCache = fetchedConfigsCache;
        this.executor = executor;
    }

    public static final class Metadata {
        public final SharedPreferences frcMetadata;

        Metadata(SharedPreferences frcMetadata) {
            this.frcMetadata = frcMetadata;
        }
    }
}
