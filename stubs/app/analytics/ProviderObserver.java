// Stand-in for Crashlytics' AnalyticsDeferredProxy callback (run when the analytics connector arrives) under the name the merged code uses: it subscribes a Crashlytics message listener to the "clx" origin.
package app.analytics;

import connector.AnalyticsBridge;

import inject.DeferredValue;

public final class ProviderObserver implements DeferredValue.Handler<AnalyticsBridge> {
    public final EventBridge bridge;

    public ProviderObserver(EventBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void onAvailable(AnalyticsBridge analytics) {
        analytics.register("clx", new AnalyticsMessageListener());
    }
}
