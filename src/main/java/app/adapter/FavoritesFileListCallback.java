/*
 * Passes list events from an adapter to the favourites fragment's view model: a removal deletes
 * from the view model's list by index, a refresh request fetches the favourites again, and an
 * addition is ignored.
 */
package app.adapter;

import kotlin.jvm.internal.Intrinsics;

import com.pelveno.reader.viewer.convert.image.to.pdf.fragments.favoritefrag.FavoriteFragment;

import java.util.ArrayList;

import listeners.FileListListener;

import models.PdfFile;

public final class FavoritesFileListCallback implements FileListListener {
    public final FavoriteFragment fragment;
    public FavoritesFileListCallback(FavoriteFragment favoriteFragment) {
        super();
        this.fragment = favoriteFragment;
    }

    @Override
    public final void removeItem(int position) {
        ArrayList<PdfFile> pdfFilesList = fragment.getFavoriteViewModel().pdfFilesList;
        if (pdfFilesList != null) {
            pdfFilesList.remove(position);

        } else {
            // An unset list raises the uninitialized-property exception instead of silently
            // skipping the removal.
            Intrinsics.throwUninitializedPropertyAccessException("pdfFilesList");
            throw null;
        }
    }

    @Override
    public final void addItem(PdfFile pdfFile) {
    }

    @Override
    public final void refreshList() {
        this.fragment.getFavoriteViewModel().fetchFavoriteFiles();
    }
}
