// Stand-in for Firebase's RemoteConfigComponent: makes and keeps the default Remote Config instance.
package remoteconfig;

import android.content.Context;

public final class RemoteConfigProvider {
    private final Context context;
    private RemoteConfig defaultConfig;

    public RemoteConfigProvider(Context context) {
        this.context = context;
    }

    public synchronized RemoteConfig getDefault() {
        if (defaultConfig == null) {
            defaultConfig = new RemoteConfig(context);
        }
        return defaultConfig;
    }
}
