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
    public final void onMessage(int i, Bundle bundle) {
        // Built on every message even if verbose logging is off; Locale.US keeps the number format
        // stable.
        String format = String.format(Locale.US, "Analytics listener received message. ID: %d, Extras: %s", Integer.valueOf(i), bundle);
        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
            Log.v("FirebaseCrashlytics", format, null);
        }
        // Messages without a name are dropped.
        String string = bundle.getString("name");
        if (string == null) {
            return;
        }
        Bundle bundle2 = bundle.getBundle("params");
        if (bundle2 == null) {
            bundle2 = new Bundle();
        }
        // Events whose params carry origin "clx" go to the crashlytics handler, all others to the
        // internal one; a null handler drops the event.
        EventReceiver receiver = "clx".equals(bundle2.getString("_o")) ? this.crashlyticsHandler : this.internalHandler;
        if (receiver != null) {
            receiver.onEvent(string, bundle2);
        }
    }
}
