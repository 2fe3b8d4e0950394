// Stand-in for the Google Mobile Ads SDK's adapter loader (its latency tracker, its timeout scheduler and trace logger) under the name the merged code uses.
package app.util;

import java.util.concurrent.ScheduledExecutorService;

public final class AdapterLoader {
    public final LoadTracker tracker;
    public final ScheduledExecutorService scheduler;
    public final TraceLogger traceLogger;

    public AdapterLoader(LoadTracker tracker, ScheduledExecutorService scheduler, TraceLogger traceLogger) {
        this.tracker = tracker;
        this.scheduler = scheduler;
        this.traceLogger = traceLogger;
    }
}
