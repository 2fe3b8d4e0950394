package app.util;

import android.content.Context;

/**
 * Each get() builds a new client from the current context and settings.
 */
public final class ClientFactory implements ComponentFactory<SignalClient> {

    public final InstanceSource<Context> contextSource;

    public final InstanceSource<SignalSettings> settingsSource;

    public ClientFactory(InstanceSource<Context> contextSource, InstanceSource<SignalSettings> settingsSource) {
        this.contextSource = contextSource;
        this.settingsSource = settingsSource;
    }

    @Override
    public final SignalClient get() {
        return new SignalClient(this.contextSource.get(), this.settingsSource.get());
    }
}
