/*
 * Feeds the favourites search box into the favourites adapter's filter. Only onTextChanged acts;
 * the before and after hooks just check their argument for null.
 */
package app.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.jvm.internal.Intrinsics;

import com.pelveno.reader.viewer.convert.image.to.pdf.fragments.favoritefrag.FavoriteFragment;

public final class SearchTextWatcher implements TextWatcher {
    public final FavoriteFragment fragment;

    public SearchTextWatcher(FavoriteFragment favoriteFragment) {
        super();
        this.fragment = favoriteFragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        Intrinsics.checkNotNullParameter(editable, "editable");
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        Intrinsics.checkNotNullParameter(charSequence, "charSequence");
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        Intrinsics.checkNotNullParameter(charSequence, "charSequence");
        // The whole current text is passed each time, not just the changed part.
        fragment.getFavoriteAdapter().getSearchFilter().filter(charSequence);
    }
}
