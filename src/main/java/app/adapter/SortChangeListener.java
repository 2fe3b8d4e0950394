package app.adapter;

import callbacks.FavoritesListObserver;

import com.pelveno.reader.viewer.convert.image.to.pdf.fragments.favoritefrag.FavoriteFragment;

import listeners.SortListener;

public final class SortChangeListener implements SortListener {
    public final FavoriteFragment fragment;
    public SortChangeListener(FavoriteFragment favoriteFragment) {
        super();
        this.fragment = favoriteFragment;
    }

    @Override
    public final void onSortSelected(int sortNumber) {
        // Each sort choice counts as one user action.
        fragment.getPrefHelper().setUserActionCount(fragment.getPrefHelper().getUserActionCount() + 1);
        // apply updates the in-memory preferences at once and writes to disk asynchronously.
        fragment.getPrefHelper().preferences.edit().putInt("setSortingNumber", sortNumber).apply();
        // The view's observer is replaced by a new one, which shows the list at once in the new
        // order; observers do not pile up.
        fragment.getFavoriteViewModel().favoriteFiles.removeObservers(fragment.getViewLifecycleOwner());
        fragment.getFavoriteViewModel().favoriteFiles.observe(fragment.getViewLifecycleOwner(), new FavoritesListObserver(fragment));
    }
}
