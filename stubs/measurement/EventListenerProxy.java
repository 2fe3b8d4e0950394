// Stand-in for play-services-measurement's event-listener proxy (the binder-side wrapper that passes service events on to an app listener) under the name the merged code uses.
package measurement;

import android.os.Bundle;

import events.EventCallback;

public final class EventListenerProxy {
    public final EventCallback listener;

    public EventListenerProxy(EventCallback listener) {
        this.listener = listener;
    }

    public void onEvent(String origin, String name, Bundle params, long timestampMillis) {
        listener.onEvent(origin, name, params, timestampMillis);
    }
}
