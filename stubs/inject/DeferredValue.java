// Stand-in for Firebase components' Deferred (a dependency that may arrive later) under the name the merged code uses.
package inject;

public interface DeferredValue<T> {
    /** Calls the handler with the value once it is there (at once if it already is). */
    void whenAvailable(Handler<T> handler);

    interface Handler<T> {
        void onAvailable(T value);
    }
}
