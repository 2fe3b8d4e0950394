/*
 * Starts a layout style change: a style equal to the saved one is ignored, and any other goes
 * through AdGate's ad step and then LayoutStyleCallback.
 */
package home.ui;

import app.ads.AdGate;

import com.pelveno.reader.viewer.convert.image.to.pdf.fragments.homefrag.HomeFragment;

import listeners.LayoutListener;

public final class LayoutStyleListener implements LayoutListener {
    @Override
    public final void onStyleChanged(int style) {
        if (fragment.getPrefsManager().getLayoutManagerStyle()==style) {
            return;
        }
        AdGate.getInstance().showAd(fragment.getHostActivity(), new LayoutStyleCallback(fragment, style));
    }

    public LayoutStyleListener(HomeFragment fragment) {
        super();
        this.fragment = fragment;
    }

    public final HomeFragment fragment;
}
