// Stand-in for the Google Mobile Ads SDK's ad web view (a WebView that reports when its page has loaded) under the name the merged code uses.
package app.util;

import android.content.Context;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class WebViewImpl extends WebView implements AdWebView {
    public final ResultFuture<Void> loaded = new ResultFuture<>();
    public boolean interactive;

    public WebViewImpl(Context context) {
        super(context);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                loaded.set(null);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                if (request.isForMainFrame()) {
                    loaded.setException(new Exception("Ad Web View failed to load."));
                }
            }
        });
    }

    /** Whether the ad takes touches. */
    public void setInteractive(boolean interactive) {
        this.interactive = interactive;
        setClickable(interactive);
        setFocusable(interactive);
    }

    @Override
    public PendingResult loadResult() {
        return loaded;
    }
}
