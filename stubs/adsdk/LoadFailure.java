// Stand-in for the ad SDK's LoadAdError: the error code of a failed ad load.
package adsdk;

public final class LoadFailure {
    /** The SDK's code for "no fill": the server had no ad to give. */
    public static final int NO_FILL = 3;

    public final int code;
    public final String message;

    public LoadFailure(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
