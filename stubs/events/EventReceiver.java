// Stand-in for Crashlytics' AnalyticsEventReceiver (gets an analytics event by name and parameters) under the name the merged code uses.
package events;

import android.os.Bundle;

public interface EventReceiver {
    void onEvent(String name, Bundle params);
}
