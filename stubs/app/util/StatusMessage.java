// Stand-in for one of the Google Mobile Ads SDK's / Tink's protobuf-lite message types (only its default instance is used) under the name the merged code uses.
package app.util;

public final class StatusMessage extends LiteMessage {
    private static final StatusMessage DEFAULT = new StatusMessage();

    public static StatusMessage defaultInstance() {
        return DEFAULT;
    }
}
