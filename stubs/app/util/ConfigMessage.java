// Stand-in for one of the Google Mobile Ads SDK's / Tink's protobuf-lite message types (only its default instance is used) under the name the merged code uses.
package app.util;

public final class ConfigMessage extends LiteMessage {
    private static final ConfigMessage DEFAULT = new ConfigMessage();

    public static ConfigMessage defaultInstance() {
        return DEFAULT;
    }
}
