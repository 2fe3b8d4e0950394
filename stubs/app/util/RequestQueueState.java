// Stand-in for the Google Mobile Ads SDK's request-queue state (whether it started and whether requests are deferred) under the name the merged code uses.
package app.util;

public final class RequestQueueState {
    public boolean started;
    public boolean deferred;
}
