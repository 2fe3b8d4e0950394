// Stand-in for the Google Mobile Ads SDK's ad web view interface under the name the merged code uses.
package app.util;

public interface AdWebView {
    /** Completes when the web view has loaded its page, or fails if the load failed. */
    PendingResult loadResult();
}
