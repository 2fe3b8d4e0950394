/*
 * Carries what a native ad load result needs: the NativeAdLoader that started the load, the
 * activity, the FrameLayout that shows the ad, and the visibility flag passed through from
 * loadNativeAd.
 */
package app.ads;

import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import nativead.NativeUnit;

public final class NativeAdListener implements NativeUnit.LoadedListener {
    public final NativeAdLoader nativeAdLoader;
    public final boolean handled;
    public final AppCompatActivity activity;
    public final boolean enumIsVisible;
    public final FrameLayout adViewFrameLayout;

    public NativeAdListener(NativeAdLoader nativeAdLoader, AppCompatActivity activity, boolean enumIsVisible, FrameLayout adViewFrameLayout) {
        this.nativeAdLoader = nativeAdLoader;
        // handled always starts false, and because it is final it cannot change afterwards.
        this.handled = false;
        this.activity = activity;
        this.enumIsVisible = enumIsVisible;
        this.adViewFrameLayout = adViewFrameLayout;
    }
}
