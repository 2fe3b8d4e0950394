package app.util;

public final class ContextFutureWrapper extends LiteBuilder {
    /**
     * Starts from the default signal message; the argument is not used.
     */
    public ContextFutureWrapper(FutureUtils futureUtils) {
        super(SignalMessage.defaultInstance());
    }
}
