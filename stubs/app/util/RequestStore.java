// Stand-in for the Google Mobile Ads SDK's store of pending offline-notification requests (by request id) under the name the merged code uses.
package app.util;

import java.util.LinkedHashMap;
import java.util.Map;

public final class RequestStore {
    public final Map<String, Object> pending = new LinkedHashMap<>();

    public synchronized void put(String requestId, Object request) {
        pending.put(requestId, request);
    }

    public synchronized void remove(String requestId) {
        pending.remove(requestId);
    }
}
