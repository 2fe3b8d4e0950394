// Stand-in for the Google Mobile Ads SDK's event trace (the ordered record of the actions sent for a request) under the name the merged code uses.
package app.util;

import java.util.ArrayList;
import java.util.List;

public final class EventTrace {
    public final List<String> actions = new ArrayList<>();

    public synchronized void add(String action) {
        actions.add(action);
    }
}
