/*
 * Ad event listener whose load-failure handler ignores the error.
 */
package app.ads;

import adsdk.AdEventListener;
import adsdk.LoadFailure;

public final class NativeAdFailureListener extends AdEventListener {

    @Override
    public final void onLoadFailed(LoadFailure loadAdError) {
    }
}
