// Stand-in for Crashlytics' AnalyticsEventLogger (logs an event to analytics) under the name the merged code uses.
package events;

import android.os.Bundle;

public interface EventLogger {
    void logEvent(String name, Bundle params);
}
