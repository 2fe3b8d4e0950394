// Stand-in for the ad SDK's load callback (InterstitialAdLoadCallback): onAdFailedToLoad when the load failed,
// onAdLoaded with the ad once it is loaded.
package interstitial;

import adsdk.LoadFailure;

public abstract class InterstitialLoadCallback {
    public abstract void onAdFailedToLoad(LoadFailure failure);

    public abstract void onAdLoaded(InterstitialUnit interstitialAd);
}
