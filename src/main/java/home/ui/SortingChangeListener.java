package home.ui;

import com.pelveno.reader.viewer.convert.image.to.pdf.fragments.homefrag.HomeFragment;

import listeners.SortListener;

/**
 * Stores a new sort order and redisplays the files.
 */
public final class SortingChangeListener implements SortListener {

    @Override
    public final void onSortSelected(int sortNumber) {
        HomeFragment fragment = this.fragment;
        // Picking the current order again does nothing and does not count as a click.
        if(fragment.getPrefsManager().getSortingNumber() == sortNumber){
            return;
        }
        fragment.getPrefsManager().setUserActionCount(fragment.getPrefsManager().getUserActionCount()+1);
        fragment.getPrefsManager().preferences.edit().putInt("setSortingNumber", sortNumber).apply();
        // The view's observer is replaced by a new one, which redisplays the files at once in the
        // new order; observers do not pile up.
        fragment.getHomeFragmentViewModel().getPdfsLiveData().removeObservers(fragment.getViewLifecycleOwner());
        fragment.getHomeFragmentViewModel().getPdfsLiveData().observe(fragment.getViewLifecycleOwner(), (androidx.lifecycle.Observer) new HomeListObserver(fragment));
    }

    public SortingChangeListener(HomeFragment fragment) {
        super();
        this.fragment = fragment;
    }

    public final HomeFragment fragment;
}
