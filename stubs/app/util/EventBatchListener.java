// Stand-in for ExoPlayer's ListenerSet events (Event.invoke on each listener, IterationFinishedEvent.invoke with the flags of the events sent) under the name the merged code uses.
package app.util;

public interface EventBatchListener {
    /** Sends one event to a listener. */
    void onAttach(Object listener);

    /** Called per listener once the events flagged in flags were sent. */
    void bindItems(Object listener, IntFlags flags);
}
