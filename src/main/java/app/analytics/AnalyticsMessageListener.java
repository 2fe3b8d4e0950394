/*
 * Routes analytics messages to one of two receivers. A message without a name is dropped, and
 * missing params become an empty Bundle. An "_o" origin of "clx" selects crashlyticsHandler; any
 * other origin selects internalHandler.
 */
package app.analytics;

import android.os.Bundle;
import android.util.Log;

import connector.AnalyticsBridge;

import events.EventReceiver;

import java.util.Locale;

public final class AnalyticsMessageListener implements AnalyticsBridge.MessageListener {
    public EventReceiver crashlyticsHandler;
    public EventReceiver internalHandler;

    @Override
    public final void onMessage(int id, Bundle bundle) {
        String format = String.format(Locale.US, "Analytics listener received message. ID: %d, Extras: %s", Integer.valueOf(id), bundle);
        // The message text is formatted for every message, even when verbose logging is off.
        if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
            Log.v("FirebaseCrashlytics", format, null);
        }
        String name = bundle.getString("name");
        if (name == null) {
            return;
        }
        Bundle params = bundle.getBundle("params");
        if (params == null) {
            params = new Bundle();
        }
        EventReceiver receiver = "clx".equals(params.getString("_o")) ? this.crashlyticsHandler : this.internalHandler;
        // A receiver that has not been set yet drops the event without notice.
        if (receiver != null) {
            receiver.onEvent(name, params);
        }
    }
}
