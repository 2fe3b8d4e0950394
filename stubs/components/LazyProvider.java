// Stand-in for Firebase components' OptionalProvider (a deferred value that is set at most once) under the name the merged code uses.
package components;

import inject.DeferredValue;

import java.util.ArrayList;
import java.util.List;

public final class LazyProvider<T> implements DeferredValue<T> {
    private T value;
    private final List<Handler<T>> waiting = new ArrayList<>();

    @Override
    public void whenAvailable(Handler<T> handler) {
        T current;
        synchronized (this) {
            current = value;
            if (current == null) {
                waiting.add(handler);
                return;
            }
        }
        handler.onAvailable(current);
    }

    /** Sets the value and hands it to the handlers that waited for it. */
    public void set(T newValue) {
        List<Handler<T>> handlers;
        synchronized (this) {
            if (value != null) {
                throw new IllegalStateException("provide() can be called only once.");
            }
            value = newValue;
            handlers = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (Handler<T> handler : handlers) {
            handler.onAvailable(newValue);
        }
    }
}
