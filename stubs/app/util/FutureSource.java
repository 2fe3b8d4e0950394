// Stand-in for a source of futures the merged client code holds under this name; only its type is used.
package app.util;

public interface FutureSource {
    PendingResult get();
}
