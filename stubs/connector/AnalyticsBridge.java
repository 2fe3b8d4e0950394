// Stand-in for Firebase's AnalyticsConnector (the link from Crashlytics to Google Analytics for Firebase) under the name the merged code uses.
package connector;

import android.os.Bundle;

public interface AnalyticsBridge {
    /** Sends the listener the analytics messages of the given origin. */
    void register(String origin, MessageListener listener);

    /** AnalyticsConnectorListener: gets each analytics message with its id and extras. */
    interface MessageListener {
        void onMessage(int id, Bundle extras);
    }
}
