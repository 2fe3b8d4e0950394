package app.adapter;

import androidx.lifecycle.Observer;

import app.dialog.SortBottomSheet;
import app.dialog.StyleDialog;

import kotlin.jvm.internal.Intrinsics;

import com.pelveno.reader.viewer.convert.image.to.pdf.fragments.favoritefrag.FavoriteFragment;
import com.pelveno.reader.viewer.convert.image.to.pdf.viewmodels.ActivityToFragmentViewModel;

/**
 * Opens the sort or style dialog when the shared action becomes "sort" or "style". Other values
 * are ignored.
 */
public final class SortStyleObserver implements Observer {
    public final ActivityToFragmentViewModel viewModel;
    public final FavoriteFragment fragment;
    public SortStyleObserver(ActivityToFragmentViewModel activityToFragmentViewModel, FavoriteFragment favoriteFragment) {
        super();
        this.viewModel = activityToFragmentViewModel;
        this.fragment = favoriteFragment;
    }

    @Override
    public final void onChanged(Object o) {

        ActivityToFragmentViewModel actionToOpen = this.viewModel;
        FavoriteFragment this$0 = this.fragment;
        String app = (String) o;
        int i = FavoriteFragment.INITIAL_VIEW_TYPE;
        Intrinsics.checkNotNullParameter(actionToOpen, "$this_apply");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (Intrinsics.areEqual(app, "sort")) {

            SortBottomSheet sortBottomSheet = new SortBottomSheet(new SortChangeListener(this$0));
            sortBottomSheet.show(this$0.requireActivity().getSupportFragmentManager(), "TAGG");


            // The action is reset to "empty", so a redelivered value does not open the dialog
            // again.
            actionToOpen.setAction("empty");

        } else if (Intrinsics.areEqual(app, "style")) {

            StyleDialog styleDialog = new StyleDialog(new LayoutChangeListener(this$0));
            styleDialog.show(this$0.requireActivity().getSupportFragmentManager(), "TAGG");

            actionToOpen.setAction("empty");
        }
    }
}
