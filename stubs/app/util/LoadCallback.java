// Stand-in for the Google Mobile Ads SDK's web-view load callback (told whether the page loaded) under the name the merged code uses.
package app.util;

public interface LoadCallback {
    void onLoadResult(boolean loaded);
}
