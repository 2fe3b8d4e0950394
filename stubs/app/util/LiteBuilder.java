// Stand-in for protobuf-lite's GeneratedMessageLite.Builder (a builder that starts from its message type's default instance) under the name the merged code uses.
package app.util;

public class LiteBuilder {
    public final LiteMessage defaultInstance;
    public LiteMessage instance;

    protected LiteBuilder(LiteMessage defaultInstance) {
        this.defaultInstance = defaultInstance;
        this.instance = defaultInstance;
    }
}
