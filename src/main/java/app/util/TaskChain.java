/*
 * AsyncTransform whose variant picks one of two steps; the four constructor objects are cast to
 * the types that step needs. Variant 0 loads an adapter under a timeout and records its latency.
 * Any other variant marks a request queue as started, then either submits the request at once or
 * returns a pending request.
 */
package app.util;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class TaskChain implements AsyncTransform {

    public final int variant;

    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public TaskChain(Object first, Object second, Object third, Object fourth, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final PendingResult apply(Object input) {
        switch (this.variant) {
            case 0:
                AdapterLoader loader = (AdapterLoader) this.first;
                AdRequestData requestData = (AdRequestData) this.second;
                AdSpec spec = (AdSpec) this.third;
                AdapterSource adapterSource = (AdapterSource) this.fourth;
                Throwable error = (Throwable) input;
                LoadTracker tracker = loader.tracker;
                // The load is bounded by spec.timeoutMillis, and the timeout runs on the loader's
                // scheduler.
                PendingResult result = FutureUtils.withTimeout(adapterSource.load(requestData, spec), spec.timeoutMillis, TimeUnit.MILLISECONDS, loader.scheduler);
                TraceLogger traceLogger = loader.traceLogger;
                Objects.requireNonNull(tracker);
                ResponseConfig config = requestData.response.config;
                // The clock is read once here, and the recorder measures the latency from that
                // value.
                long start = tracker.clock.now();
                String adapterName = spec.adapterName;
                // Latency is recorded only for named adapters; the timed result is returned either
                // way.
                if (adapterName != null) {
                    FutureUtils.addCallback(result, new LatencyRecorder(tracker, start, adapterName, spec, config, traceLogger, requestData), AdExecutors.BACKGROUND);
                }
                return result;
            default:
                RequestQueueState state = (RequestQueueState) this.first;
                ServiceHolder holder = (ServiceHolder) this.second;
                RequestSink sink = (RequestSink) this.third;
                RequestTemplate template = (RequestTemplate) this.fourth;
                RequestContext context = (RequestContext) input;
                // Holding the lock on state makes setting started, copying the service id and
                // checking deferred one step for other threads that lock the same state.
                synchronized (state) {
                    state.started = true;
                    context.id = ((ServiceConfig) holder.service).id;
                    // When not deferred, the built request is submitted now and null is returned.
                    // When deferred, nothing is sent and a PendingRequest carries the context and
                    // template.
                    if (!state.deferred) {
                        ((RequestSinkImpl) sink).submit(template.build(), context);
                        return FutureUtils.immediate(null);
                    }
                    return FutureUtils.immediate(new PendingRequest(context, template));
                }
        }
    }
}
