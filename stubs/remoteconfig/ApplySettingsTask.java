// Stand-in for Remote Config's set-settings task: stores the minimum fetch interval in the fetch metadata.
package remoteconfig;

import java.util.concurrent.Callable;

public final class ApplySettingsTask implements Callable<Void> {
    private final RemoteConfig config;
    private final RemoteConfigSettings settings;

    public ApplySettingsTask(RemoteConfig config, RemoteConfigSettings settings) {
        this.config = config;
        this.settings = settings;
    }

    @Override
    public Void call() {
        // Firebase also stores the fetch timeout.
        config.fetchHandler.frcMetadata.frcMetadata.edit()
                .putLong("minimum_fetch_interval_in_seconds", settings.minimumFetchInterval).commit();
        return null;
    }
}
