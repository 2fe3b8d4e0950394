/*
 * Starts with no-op breadcrumb and event sinks and registers a ProviderObserver with the deferred
 * analytics provider. Handlers registered while the dispatcher is still a no-op are also queued in
 * pendingListeners.
 */
package app.analytics;

import app.util.NoOpEventLogger;

import breadcrumbs.CrumbSource;
import breadcrumbs.NoOpCrumbSource;

import components.LazyProvider;

import connector.AnalyticsBridge;

import events.EventLogger;

import inject.DeferredValue;

import java.util.ArrayList;

public final class EventBridge {
    public volatile CrumbSource dispatcher;
    public final ArrayList pendingListeners = new ArrayList();
    public volatile EventLogger delegate = new NoOpEventLogger();

    public EventBridge(DeferredValue<AnalyticsBridge> provider) {
        this.dispatcher = new NoOpCrumbSource();
        ProviderObserver observer = new ProviderObserver(this);
        ((LazyProvider) provider).whenAvailable(observer);
    }
}
