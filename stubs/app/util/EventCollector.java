// Stand-in for ExoPlayer's DefaultAnalyticsCollector (the event time of each event flag) under the name the merged code uses.
package app.util;

import android.util.SparseArray;

public final class EventCollector {
    public final SparseArray<EventTime> eventTimes = new SparseArray<>();
}
