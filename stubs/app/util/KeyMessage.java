// Stand-in for one of the Google Mobile Ads SDK's / Tink's protobuf-lite message types (only its default instance is used) under the name the merged code uses.
package app.util;

public final class KeyMessage extends LiteMessage {
    private static final KeyMessage DEFAULT = new KeyMessage();

    public static KeyMessage defaultInstance() {
        return DEFAULT;
    }
}
