// Stand-in for a receiver of futures the merged client code holds under this name; only its type is used.
package app.util;

public interface FutureSink {
    void accept(PendingResult future);
}
