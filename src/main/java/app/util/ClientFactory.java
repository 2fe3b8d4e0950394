/*
 * Dagger factory that builds a new SignalClient on each get() call from its Context and
 * SignalSettings providers.
 */
package app.util;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClientFactory implements Factory<SignalClient> {

    public final Provider<Context> contextSource;

    public final Provider<SignalSettings> settingsSource;

    public ClientFactory(Provider<Context> contextSource, Provider<SignalSettings> settingsSource) {
        this.contextSource = contextSource;
        this.settingsSource = settingsSource;
    }

    @Override
    public final SignalClient get() {
        // Both providers are queried on every call, so each client gets whatever the providers
        // return at that moment.
        return new SignalClient(this.contextSource.get(), this.settingsSource.get());
    }
}
