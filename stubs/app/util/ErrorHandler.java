// Stand-in for the failure half of a future callback (Guava FutureCallback.onFailure) as the Google Mobile Ads SDK uses it, under the name the merged code uses.
package app.util;

public interface ErrorHandler {
    void onError(Throwable error);
}
