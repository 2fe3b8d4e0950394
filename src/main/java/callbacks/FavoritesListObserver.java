/*
 * Receives each new favourites list from LiveData, sorts a copy of it by the sort code from the
 * fragment's PrefsManager, and loads that copy into the fragment's adapter. Working on a copy
 * leaves the observed list in its loaded order. The adapter's getPdfList and getFullList both get
 * the same rows, and then the whole list is redrawn.
 */
package callbacks;

import android.view.View;

import androidx.lifecycle.Observer;

import app.adapter.DateAscComparator;
import app.adapter.DateDescComparator;
import app.adapter.NameAscComparator;
import app.adapter.NameDescComparator;
import app.adapter.PdfListAdapter;
import app.adapter.SizeAscComparator;
import app.adapter.SizeDescComparator;
import models.PdfFile;

import com.pelveno.reader.viewer.convert.image.to.pdf.fragments.favoritefrag.FavoriteFragment;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Shows the loaded favourites: sorted by the stored sort code (as on Home), the empty text when
 * there are none.
 */
public final class FavoritesListObserver implements Observer<List<PdfFile>> {
    public final FavoriteFragment fragment;

    public FavoritesListObserver(FavoriteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(List<PdfFile> files) {
        List<PdfFile> sorted = new ArrayList<>(files);
        Comparator<PdfFile> comparator;
        // The sort code is read on every change, so a new sort choice applies at the next
        // emission. Codes 1 to 6 pick a comparator; note that 5 sorts by size descending and 6 by
        // size ascending. Any other code, such as 0, leaves the loaded order.
        switch (fragment.getPrefHelper().getSortingNumber()) {
            case 1: comparator = new NameAscComparator<>(); break;
            case 2: comparator = new NameDescComparator<>(); break;
            case 3: comparator = new DateAscComparator<>(); break;
            case 4: comparator = new DateDescComparator<>(); break;
            case 5: comparator = new SizeDescComparator<>(); break;
            case 6: comparator = new SizeAscComparator<>(); break;
            default: comparator = null;
        }
        if (comparator != null) {
            sorted.sort(comparator);
        }
        // Uses the sorted copy, which is the same size as the input, so an empty favourites list
        // shows the text and hides nothing else.
        fragment.noPdfFoundText.setVisibility(sorted.isEmpty() ? View.VISIBLE : View.GONE);
        PdfListAdapter adapter = fragment.getFavoriteAdapter();
        // Both lists are cleared and refilled in place rather than replaced, so anything holding
        // these list objects sees the new rows.
        adapter.getPdfList().clear();
        adapter.getPdfList().addAll(sorted);
        adapter.getFullList().clear();
        adapter.getFullList().addAll(sorted);
        // Uses a full refresh because rows can be reordered as well as added or removed.
        adapter.notifyDataSetChanged();
    }
}
