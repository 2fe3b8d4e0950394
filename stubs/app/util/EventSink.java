// Stand-in for the Google Mobile Ads SDK's event sink (where action events with their parameters go) under the name the merged code uses.
package app.util;

import java.util.Map;

public interface EventSink {
    void send(Map<String, String> event);
}
