// Stand-in for ExoPlayer's AnalyticsListener.EventTime (when an analytics event happened) under the name the merged code uses.
package app.util;

public final class EventTime {
    public final long realtimeMs;

    public EventTime(long realtimeMs) {
        this.realtimeMs = realtimeMs;
    }
}
