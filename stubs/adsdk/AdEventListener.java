// Stand-in for the ad SDK's AdListener: ad events, of which the app handles a failed load.
package adsdk;

public abstract class AdEventListener {
    public void onLoadFailed(LoadFailure loadAdError) {
    }
}
