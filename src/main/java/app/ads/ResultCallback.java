package app.ads;

/**
 * Implementations must handle both outcomes, as every show path ends with exactly one of them.
 */
public interface ResultCallback {

    /**
     * Called when an ad attempt is over.
     *
     * @param success true if the ad was shown and dismissed, false if it was not shown.
     */
    void onAdFinished(boolean success);
}
