// Stand-in for the Google Mobile Ads SDK's adapter latency callback (when an adapter's load ends, records how long it took) under the name the merged code uses.
package app.util;

public final class LatencyRecorder implements FutureUtils.Callback {
    public final LoadTracker tracker;
    public final long startMillis;
    public final String adapterName;
    public final AdSpec spec;
    public final ResponseConfig config;
    public final TraceLogger traceLogger;
    public final AdRequestData requestData;

    public LatencyRecorder(LoadTracker tracker, long startMillis, String adapterName, AdSpec spec, ResponseConfig config,
            TraceLogger traceLogger, AdRequestData requestData) {
        this.tracker = tracker;
        this.startMillis = startMillis;
        this.adapterName = adapterName;
        this.spec = spec;
        this.config = config;
        this.traceLogger = traceLogger;
        this.requestData = requestData;
    }

    @Override
    public void onSuccess(Object value) {
        tracker.record(adapterName, tracker.clock.now() - startMillis);
    }

    @Override
    public void onFailure(Throwable error) {
        tracker.record(adapterName, tracker.clock.now() - startMillis);
    }
}
