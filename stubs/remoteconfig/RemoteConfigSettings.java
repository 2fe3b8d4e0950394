// Stand-in for FirebaseRemoteConfigSettings (and its Builder): the minimum interval between fetches.
package remoteconfig;

import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

public final class RemoteConfigSettings {
    public final long minimumFetchInterval;

    public RemoteConfigSettings(Builder builder) {
        this.minimumFetchInterval = builder.minimumFetchInterval;
    }

    public static final class Builder {
        /**
         * No negative check, unlike Firebase.
         */
        public long minimumFetchInterval = ConfigFetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS;
    }
}
