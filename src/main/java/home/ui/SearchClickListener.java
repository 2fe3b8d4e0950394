/*
 * Holds the Home fragment and forwards each click to its showSearchDialog; the clicked view is not
 * used.
 */
package home.ui;

import android.view.View;

import com.pelveno.reader.viewer.convert.image.to.pdf.fragments.homefrag.HomeFragment;

/**
 * Home's search field opens the search dialog.
 */
public final class SearchClickListener implements View.OnClickListener {
    /**
     * The fragment is kept for as long as the view holds this listener.
     */
    public final HomeFragment fragment;

    public SearchClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.showSearchDialog();
    }
}
