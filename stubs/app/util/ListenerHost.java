// Stand-in for a host that listeners attach to, under the name the merged code uses.
package app.util;

import java.util.ArrayList;
import java.util.List;

public final class ListenerHost {
    public final List<AttachedListener> listeners = new ArrayList<>();

    public synchronized void attach(AttachedListener listener) {
        listeners.add(listener);
    }
}
