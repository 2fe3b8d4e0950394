/*
 * Lite builder whose constructor overload picks the prototype. No arguments starts from
 * StatusMessage, a FutureUtils marker starts from ConfigMessage, and a marker plus token starts
 * from KeyMessage.
 */
package app.util;

public final class MessageBuilder extends LiteBuilder {
    public MessageBuilder() {
        super(StatusMessage.defaultInstance());
    }

    public MessageBuilder(FutureUtils marker) {
        super(ConfigMessage.defaultInstance());
    }

    public MessageBuilder(FutureUtils marker, BuilderToken token) {
        super(KeyMessage.defaultInstance());
    }
}
