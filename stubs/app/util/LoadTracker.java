// Stand-in for the Google Mobile Ads SDK's adapter latency tracker (its clock and the latency recorded per adapter) under the name the merged code uses.
package app.util;

import android.os.SystemClock;

import java.util.LinkedHashMap;
import java.util.Map;

public final class LoadTracker {
    public final Clock clock = SystemClock::elapsedRealtime;
    public final Map<String, Long> latencies = new LinkedHashMap<>();

    public synchronized void record(String adapterName, long millis) {
        latencies.put(adapterName, millis);
    }

    public interface Clock {
        long now();
    }
}
