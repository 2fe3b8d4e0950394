// Stand-in for the Google Mobile Ads SDK's render tracker (follows a banner web view until its page has rendered) under the name the merged code uses.
package app.util;

public final class RenderTracker {
    public AdWebView webView;
    public boolean loggedImpression;
    public Object extras;

    public void bind(AdWebView webView, boolean loggedImpression, Object extras) {
        this.webView = webView;
        this.loggedImpression = loggedImpression;
        this.extras = extras;
    }

    /** Completes when the web view has loaded its page; the time window is not enforced here. */
    public static PendingResult awaitRender(AdWebView webView, long endMillis, long startMillis) {
        return webView.loadResult();
    }
}
