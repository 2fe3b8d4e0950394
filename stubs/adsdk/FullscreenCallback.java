// Stand-in for the ad SDK's FullScreenContentCallback: the events of a shown full-screen ad.
package adsdk;

public abstract class FullscreenCallback {
    public void onDismissed() {}

    public void onShowFailed() {}

    public void onImpression() {}

    public void onShown() {}
}
