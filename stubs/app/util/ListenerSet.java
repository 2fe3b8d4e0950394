// Stand-in for the Google Mobile Ads SDK's listener set (listeners, each with the executor it is called on) under the name the merged code uses.
package app.util;

import android.util.Pair;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class ListenerSet {
    public final List<Pair<Object, Executor>> listeners = new ArrayList<>();

    public synchronized void add(Object listener, Executor executor) {
        listeners.add(new Pair<>(listener, executor));
    }
}
