// Stand-in for one of the Google Mobile Ads SDK's merged lambdas run when a banner has rendered (the step is chosen by index) under the name the merged code uses; the SDK's steps are not known, so it logs the step.
package app.util;

import android.util.Log;

public final class SwitchRunnable implements Runnable {
    public final RendererSource source;
    public final AdWebView webView;
    public final int index;

    public SwitchRunnable(RendererSource source, AdWebView webView, int index) {
        this.source = source;
        this.webView = webView;
        this.index = index;
    }

    @Override
    public void run() {
        Log.d("Ads", "Banner render step " + index);
    }
}
