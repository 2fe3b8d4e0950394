// Stand-in for the Google Mobile Ads SDK's error for flags read before the SDK is initialised, under the name the merged code uses.
package app.util;

public final class EarlyFlagAccess extends IllegalStateException {
    public EarlyFlagAccess() {
        super("Flags accessed before initialization.");
    }
}
