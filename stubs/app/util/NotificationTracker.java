// Stand-in for the Google Mobile Ads SDK's offline-notification tracker (records a user action on a notification or its dialog) under the name the merged code uses.
package app.util;

import android.app.Activity;

import java.util.LinkedHashMap;
import java.util.Map;

public final class NotificationTracker {
    private NotificationTracker() {}

    /** Sends the action, with the request id, the time and the extra parameters, to the sink and notes it in the trace. */
    public static void recordAction(Activity activity, EventSink sink, EventTrace trace, RequestStore store, String requestId,
            String action, Map<String, String> params) {
        Map<String, String> event = new LinkedHashMap<>();
        event.put("gqi", requestId);
        event.put("action", action);
        event.put("event_timestamp", String.valueOf(System.currentTimeMillis()));
        event.putAll(params);
        sink.send(event);
        if (trace != null) {
            trace.add(action);
        }
    }
}
