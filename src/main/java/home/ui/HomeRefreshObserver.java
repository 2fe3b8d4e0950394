package home.ui;

import androidx.lifecycle.Observer;

import com.pelveno.reader.viewer.convert.image.to.pdf.fragments.homefrag.HomeFragment;

/**
 * "refresh" from the activity (storage permission granted, a tool made a file) reloads Home's list.
 */
public final class HomeRefreshObserver implements Observer<String> {
    public final HomeFragment fragment;

    public HomeRefreshObserver(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(String action) {
        // Other actions on the shared channel, such as "sort" or "style", are ignored. Calling
        // equals on the literal also tolerates a null action.
        if ("refresh".equals(action)) {
            fragment.homeFragmentViewModel.fetchAllPdfs();
        }
    }
}
