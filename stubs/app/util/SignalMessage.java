// Stand-in for one of the Google Mobile Ads SDK's / Tink's protobuf-lite message types (only its default instance is used) under the name the merged code uses.
package app.util;

public final class SignalMessage extends LiteMessage {
    private static final SignalMessage DEFAULT = new SignalMessage();

    public static SignalMessage defaultInstance() {
        return DEFAULT;
    }
}
