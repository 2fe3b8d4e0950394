// Stand-in for the success half of a future callback (Guava FutureCallback.onSuccess) as the Google Mobile Ads SDK uses it, under the name the merged code uses.
package app.util;

public interface ValueCallback {
    void onResult(Object value);
}
