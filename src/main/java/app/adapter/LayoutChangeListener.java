/*
 * Applies a layout style picked in the style dialog to the favourites fragment: it counts the user
 * action, saves the style, posts it to the shared activity view model and relays out the list.
 */
package app.adapter;

import com.pelveno.reader.viewer.convert.image.to.pdf.fragments.favoritefrag.FavoriteFragment;
import com.pelveno.reader.viewer.convert.image.to.pdf.viewmodels.ActivityToFragmentViewModel;

import listeners.LayoutListener;

public final class LayoutChangeListener implements LayoutListener {
    public final FavoriteFragment fragment;
    public LayoutChangeListener(FavoriteFragment favoriteFragment) {
        super();
        this.fragment = favoriteFragment;
    }

    @Override
    public final void onStyleChanged(int style) {
        // Each style change raises the user action count by one; the confirm callbacks call
        // setUserActionCount(0) after a shown ad.
        fragment.getPrefHelper().setUserActionCount(fragment.getPrefHelper().getUserActionCount() + 1);
        fragment.getPrefHelper().preferences.edit().putInt("setLayoutManagerStyle", style).apply();
        ((ActivityToFragmentViewModel) this.fragment.activityViewModel.getValue()).styleChange.postValue(style);
        fragment.updateLayoutManager(style);
    }
}
