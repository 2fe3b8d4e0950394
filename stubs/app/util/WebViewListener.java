// Stand-in for the Google Mobile Ads SDK's banner event listener bound to a web view under the name the merged code uses.
package app.util;

public final class WebViewListener {
    public final AdWebView webView;

    public WebViewListener(AdWebView webView) {
        this.webView = webView;
    }
}
