// Stand-in for one of the Google Mobile Ads SDK's merged lambdas run when a banner has rendered (the step is chosen by index) under the name the merged code uses; the SDK's steps are not known, so it logs the step.
package app.util;

import android.util.Log;

public final class IndexedRunnable implements Runnable {
    public final AdWebView webView;
    public final int index;

    public IndexedRunnable(AdWebView webView, int index) {
        this.webView = webView;
        this.index = index;
    }

    @Override
    public void run() {
        Log.d("Ads", "Banner render step " + index);
    }
}
