/*
 * Shows a list of tools in a RecyclerView fed by a fragment-scoped view model, with a recommend
 * text that reacts to clicks and a frame kept for a native ad. The constructor only builds the two
 * view-model lazies; initViews binds the views, attaches an empty adapter and then observes the
 * tools live data, which fills the list once the view model's load completes. When an operation
 * started from the tools list finishes, a "refresh" string is posted to the activity-scoped view
 * model so other screens in the same activity can react.
 */
package com.pelveno.reader.viewer.convert.image.to.pdf.fragments.toolsfrag;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.pelveno.reader.viewer.convert.image.to.pdf.R;
import com.pelveno.reader.viewer.convert.image.to.pdf.viewmodels.ActivityToFragmentViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import java.util.ArrayList;

import app.base.ProgressBaseFragment;

import kotlin.jvm.internal.Reflection;

import tools.RecommendClickListener;
import app.tools.ToolsAdapter;

import tools.ToolsObserver;

public final class ToolsFragment extends ProgressBaseFragment implements ToolsAdapter.ToolsCallback {
    public static final int INITIAL_VIEW_TYPE = 0;
    /**
     * Kept in the activity's store and shared with any fragment in the same activity that reads
     * it, such as FavoriteFragment.
     */
    public final ViewModelLazy activityViewModel;
    public FrameLayout nativeAdContainer;
    public RecyclerView recyclerView;
    public ToolsAdapter toolsAdapter;
    public final ViewModelLazy toolsViewModel;

    public ToolsFragment() {
        OwnerProvider ownerProvider = new OwnerProvider(this);
        // NONE skips locking, so this owner lazy must only be read from one thread, here the main
        // thread during view-model access.
        final Lazy lazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new StoreOwnerProvider(ownerProvider));
        // Nothing is created yet; the tools view model, and with it the load started in its
        // constructor, comes into being on the first getValue in initViews.
        this.toolsViewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ToolsFragmentViewModel.class),
                new OwnerViewModelStoreProvider(lazy), new OwnerCreationExtrasProvider(lazy),
                new OwnerViewModelFactoryProvider(this, lazy));
        this.activityViewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ActivityToFragmentViewModel.class),
                new ActivityViewModelStoreProvider(this), new ActivityCreationExtrasProvider(this),
                new ActivityViewModelFactoryProvider(this));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(R.layout.tools_fragment, container, false);
    }

    @Override
    public final void initViews(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        View listView = view.findViewById(R.id.tools_recycler_view_id);
        Intrinsics.checkNotNullExpressionValue(listView, "view.findViewById(R.id.tools_recycler_view_id)");
        this.recyclerView = (RecyclerView) listView;
        View adContainerView = view.findViewById(R.id.fl_native_ad);
        Intrinsics.checkNotNullExpressionValue(adContainerView, "view.findViewById(R.id.fl_native_ad)");
        this.nativeAdContainer = (FrameLayout) adContainerView;
        TextView textView = (TextView) view.findViewById(R.id.tv_recommend_id);
        // This lookup has no null check, so a layout without this id fails with a
        // NullPointerException on this call.
        textView.setOnClickListener(new RecommendClickListener(this));
        // Starts empty; this fragment is the adapter's callback, which is how onOperationFinished
        // gets reached.
        final ToolsAdapter toolsAdapter = new ToolsAdapter(getHostActivity(), new ArrayList<>(), this);
        this.toolsAdapter = toolsAdapter;
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            recyclerView.setAdapter(toolsAdapter);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
            throw null;
        }
        ((ToolsFragmentViewModel)this.toolsViewModel.getValue()).toolsLiveData.observe(getViewLifecycleOwner(), new ToolsObserver(this));
    }

    /**
     * postValue can be called off the main thread; several posts before the main thread delivers
     * collapse into the last one.
     */
    @Override
    public final void onOperationFinished() {
        ((ActivityToFragmentViewModel)this.activityViewModel.getValue()).refreshLiveData.postValue("refresh");
    }
}
