// Stand-in for the Google Mobile Ads SDK's holder of a banner's web view under the name the merged code uses.
package app.util;

public final class WebViewHolder {
    public final AdWebView webView;

    public WebViewHolder(AdWebView webView) {
        this.webView = webView;
    }
}
