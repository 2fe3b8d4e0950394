package app.util;

/**
 * Each constructor starts from a different message default; the arguments are not used.
 */
public final class FutureWrapper extends LiteBuilder {
    public FutureWrapper() {
        super(StatusMessage.defaultInstance());
    }

    public FutureWrapper(FutureUtils futureUtils) {
        super(ConfigMessage.defaultInstance());
    }

    public FutureWrapper(FutureUtils futureUtils, BuilderToken token) {
        super(KeyMessage.defaultInstance());
    }
}
