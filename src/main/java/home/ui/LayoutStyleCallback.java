/*
 * Applies a chosen list layout style after the ad step. It resets the action count if an ad was
 * shown, saves the style under setLayoutManagerStyle, publishes it to the activity view model's
 * layoutStyle, and has the fragment apply it.
 */
package home.ui;

import app.ads.ResultCallback;

import com.pelveno.reader.viewer.convert.image.to.pdf.fragments.homefrag.HomeFragment;

import kotlin.jvm.internal.Intrinsics;

public final class LayoutStyleCallback implements ResultCallback {
    public final int style;

    @Override
    public final void onAdFinished(boolean adShown) {
        HomeFragment fragment = this.fragment;
        int style = this.style;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (adShown) {
            fragment.getPrefsManager().setUserActionCount(0);
        }
        fragment.getPrefsManager().preferences.edit().putInt("setLayoutManagerStyle", style).apply();
        fragment.getActivityViewModel().layoutStyle.setValue(Integer.valueOf(style));
        fragment.applyLayoutMode(style);
    }

    public LayoutStyleCallback(HomeFragment fragment, int style) {
        super();
        this.fragment = fragment;
        this.style = style;
    }

    public final HomeFragment fragment;
}
