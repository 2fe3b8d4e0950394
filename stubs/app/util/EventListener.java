// Stand-in for ExoPlayer's AnalyticsListener (the listener the analytics events go to) under the name the merged code uses.
package app.util;

public interface EventListener {
}
