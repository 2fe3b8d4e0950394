// Stand-in for the Google Mobile Ads SDK's banner module (frame, web view and its layout a banner component is built from) under the name the merged code uses.
package app.util;

import android.widget.FrameLayout;

public final class BannerModule {
    public final FrameLayout frame;
    public final AdWebView webView;
    public final WebViewHolder holder;
    public final FrameLayout.LayoutParams layout;

    public BannerModule(FrameLayout frame, AdWebView webView, WebViewHolder holder, FrameLayout.LayoutParams layout) {
        this.frame = frame;
        this.webView = webView;
        this.holder = holder;
        this.layout = layout;
    }
}
