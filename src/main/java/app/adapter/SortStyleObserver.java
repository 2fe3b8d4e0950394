/*
 * Watches the action string in the shared activity view model and opens the matching dialog on the
 * favourites fragment: "sort" opens a SortBottomSheet wired to SortChangeListener, "style" opens a
 * StyleDialog wired to LayoutChangeListener, and any other value does nothing. Both dialogs are
 * shown on the activity's fragment manager.
 */
package app.adapter;

import androidx.lifecycle.Observer;

import app.dialog.SortBottomSheet;
import app.dialog.StyleDialog;

import kotlin.jvm.internal.Intrinsics;

import com.pelveno.reader.viewer.convert.image.to.pdf.fragments.favoritefrag.FavoriteFragment;
import com.pelveno.reader.viewer.convert.image.to.pdf.viewmodels.ActivityToFragmentViewModel;

public final class SortStyleObserver implements Observer {
    public final ActivityToFragmentViewModel viewModel;
    public final FavoriteFragment fragment;
    public SortStyleObserver(ActivityToFragmentViewModel activityToFragmentViewModel, FavoriteFragment favoriteFragment) {
        super();
        this.viewModel = activityToFragmentViewModel;
        this.fragment = favoriteFragment;
    }

    @Override
    public final void onChanged(Object value) {

        ActivityToFragmentViewModel viewModel = this.viewModel;
        FavoriteFragment fragment = this.fragment;
        // A null action matches neither branch and is ignored.
        String action = (String) value;
        int i = FavoriteFragment.INITIAL_VIEW_TYPE;
        Intrinsics.checkNotNullParameter(viewModel, "$this_apply");
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (Intrinsics.areEqual(action, "sort")) {

            SortBottomSheet sortBottomSheet = new SortBottomSheet(new SortChangeListener(fragment));
            sortBottomSheet.show(fragment.requireActivity().getSupportFragmentManager(), "TAGG");


            // Resetting to "empty", which matches neither branch, keeps a later delivery of the
            // same value from opening the dialog again.
            viewModel.setAction("empty");

        } else if (Intrinsics.areEqual(action, "style")) {

            StyleDialog styleDialog = new StyleDialog(new LayoutChangeListener(fragment));
            styleDialog.show(fragment.requireActivity().getSupportFragmentManager(), "TAGG");

            viewModel.setAction("empty");
        }
    }
}
