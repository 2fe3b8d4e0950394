// Stand-in for the ad SDK's load callback (InterstitialAdLoadCallback) under its shortened name:
// d = load failed, e = ad loaded.
package androidx.fragment.app;

import adsdk.LoadFailure;

public abstract class w_2 {
    public abstract void d(LoadFailure failure);

    public abstract void e(Object loaded);
}
