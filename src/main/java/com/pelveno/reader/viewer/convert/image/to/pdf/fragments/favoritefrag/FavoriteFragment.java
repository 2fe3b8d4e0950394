/*
 * Shows the user's favorite PDFs in a RecyclerView whose list or grid style comes from saved
 * preferences, with a search box wired to a text watcher. Two view models are resolved lazily: one
 * kept in this fragment's own store for the favorites list, and one kept in the host activity's
 * store, whose refresh signal other screens can post. The constructor only builds the lazies;
 * initViews binds the views, creates the adapter, applies the layout style and then subscribes the
 * observers, so updateLayoutManager needs the list view and adapter already set.
 */
package com.pelveno.reader.viewer.convert.image.to.pdf.fragments.favoritefrag;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.pelveno.reader.viewer.convert.image.to.pdf.R;
import com.pelveno.reader.viewer.convert.image.to.pdf.viewmodels.ActivityToFragmentViewModel;

import kotlin.Lazy;

import java.util.ArrayList;

import kotlin.jvm.internal.Reflection;

import app.adapter.SortStyleObserver;
import app.adapter.HiltFragmentBase;
import app.adapter.FavoritesFileListCallback;
import app.adapter.PdfListAdapter;
import app.adapter.SearchTextWatcher;

import kotlin.LazyKt;

import callbacks.FavoritesListObserver;

public final class FavoriteFragment extends HiltFragmentBase {
    public static final int INITIAL_VIEW_TYPE = 0;
    public PdfListAdapter favoriteAdapter;
    /**
     * Built on first getValue from this fragment's own store, so it survives view recreation and
     * lives as long as the fragment.
     */
    public final ViewModelLazy favoriteViewModel;
    /**
     * Kept in the activity's store; when ToolsFragment sits in the same activity, its "refresh"
     * posts land on this same instance's refreshLiveData.
     */
    public final ViewModelLazy activityViewModel;
    public RecyclerView recyclerView;
    public TextView noPdfFoundText;
    public EditText searchPdfEditText;

    public FavoriteFragment() {
        OwnerProvider ownerProvider = new OwnerProvider(this);
        // The default lazy mode is synchronized; the owner is resolved once and shared by the
        // store, extras and factory providers built next.
        final Lazy lazy = LazyKt.lazy(new StoreOwnerProvider(ownerProvider));
        // createViewModelLazy creates nothing yet; the model is made or fetched from the store on
        // the first getValue.
        this.favoriteViewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(FavoriteFragmentViewModel.class),
                new OwnerViewModelStoreProvider(lazy), new OwnerCreationExtrasProvider(lazy),
                new OwnerViewModelFactoryProvider(this, lazy));
        this.activityViewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ActivityToFragmentViewModel.class),
                new ActivityViewModelStoreProvider(this), new ActivityCreationExtrasProvider(this),
                new ActivityViewModelFactoryProvider(this));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fvrt_fragment, container, false);
    }

    @Override
    public final void initViews(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        View listView = view.findViewById(R.id.fvrt_recycler_view_id);
        // Each check throws, naming the lookup, if the layout lacks that id, instead of storing a
        // null view.
        Intrinsics.checkNotNullExpressionValue(listView, "view.findViewById(R.id.fvrt_recycler_view_id)");
        this.recyclerView = (RecyclerView) listView;
        View emptyTextView = view.findViewById(R.id.no_pdf_found_text_id);
        Intrinsics.checkNotNullExpressionValue(emptyTextView, "view.findViewById(R.id.no_pdf_found_text_id)");
        this.noPdfFoundText = (TextView) emptyTextView;
        View searchView = view.findViewById(R.id.et_search_pdf_id);
        Intrinsics.checkNotNullExpressionValue(searchView, "view.findViewById(R.id.et_search_pdf_id)");
        this.searchPdfEditText = (EditText) searchView;
        // The adapter starts with an empty list; this fragment is passed both inside the favorites
        // callback and directly.
        this.favoriteAdapter = new PdfListAdapter(getHostActivity(), new ArrayList<>(), new FavoritesFileListCallback(this), this);
        // Must follow the adapter assignment, because updateLayoutManager calls
        // getFavoriteAdapter, which throws while the field is null.
        updateLayoutManager(getPrefHelper().getLayoutManagerStyle());
        // Observed with the view lifecycle, so the observer goes with this view and a recreated
        // view has just its own.
        getFavoriteViewModel().favoriteFiles.observe(getViewLifecycleOwner(), new FavoritesListObserver(this));
        // The fetch runs only while the flag is true and the flag is cleared straight after, so
        // later view creations skip it until something sets the flag again; apply writes the
        // change asynchronously.
        if (getPrefHelper().preferences.getBoolean("setIsRefreshFavorite", false)) {
            getFavoriteViewModel().fetchFavoriteFiles();
            getPrefHelper().preferences.edit().putBoolean("setIsRefreshFavorite", false).apply();
        }
        ActivityToFragmentViewModel activityViewModel = (ActivityToFragmentViewModel)this.activityViewModel.getValue();
        // Observed with the view lifecycle owner as well, so each recreated view adds one observer
        // and the old one is dropped with its view.
        activityViewModel.refreshLiveData.observe(getViewLifecycleOwner(), new SortStyleObserver(activityViewModel, this));
        EditText editText = this.searchPdfEditText;
        if (editText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("searchPDFEt");
            throw null;
        }
        editText.addTextChangedListener(new SearchTextWatcher(this));
    }

    /**
     * Style 1 gives a vertical list, 2 and 3 give grids with that many columns (style 3 stores
     * item_home_grid3 and uses span 3); any other value leaves the layout manager and item layout
     * unchanged.
     */
    public final void updateLayoutManager(final int viewType) {
        if (viewType != 1) {
            if (viewType == 2) {
                getPrefHelper().setItemLayout(R.layout.item_home_grid2);
                getRecyclerView().setLayoutManager(new GridLayoutManager(getHostActivity(), viewType));
            } else if (viewType == 3) {
                getPrefHelper().setItemLayout(R.layout.item_home_grid3);
                getRecyclerView().setLayoutManager(new GridLayoutManager(getHostActivity(), viewType));
            }
        } else {
            getPrefHelper().setItemLayout(R.layout.item_home_list);
            getRecyclerView().setLayoutManager(new LinearLayoutManager(getHostActivity()));
        }
        // Runs for every style; re-setting the adapter makes the RecyclerView drop its current
        // item views and bind fresh ones under the new layout manager.
        getRecyclerView().setAdapter(getFavoriteAdapter());
    }

    /**
     * Throws instead of returning null when called before initViews has bound the view.
     */
    public final RecyclerView getRecyclerView() {
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            return recyclerView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("recyclerview");
        throw null;
    }

    public final PdfListAdapter getFavoriteAdapter() {
        PdfListAdapter pdfListAdapter = this.favoriteAdapter;
        if (pdfListAdapter != null) {
            return pdfListAdapter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("favoriteAdapter");
        throw null;
    }

    /**
     * The first call creates the view model, or takes the one already in this fragment's store.
     */
    public final FavoriteFragmentViewModel getFavoriteViewModel() {
        return (FavoriteFragmentViewModel)this.favoriteViewModel.getValue();
    }
}
