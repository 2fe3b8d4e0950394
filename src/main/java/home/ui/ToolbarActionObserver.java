package home.ui;

import androidx.lifecycle.Observer;

import app.dialog.SortBottomSheet;
import app.dialog.StyleDialog;

import com.pelveno.reader.viewer.convert.image.to.pdf.fragments.homefrag.HomeFragment;
import com.pelveno.reader.viewer.convert.image.to.pdf.viewmodels.ActivityToFragmentViewModel;

/**
 * Home's answer to the toolbar: "sort" opens the sort sheet, "style" the style dialog; the action
 * is then reset to "empty" so it is not handled twice.
 */
public final class ToolbarActionObserver implements Observer<String> {
    public final ActivityToFragmentViewModel viewModel;
    public final HomeFragment fragment;

    public ToolbarActionObserver(ActivityToFragmentViewModel viewModel, HomeFragment fragment) {
        this.viewModel = viewModel;
        this.fragment = fragment;
    }

    @Override
    public void onChanged(String action) {
        if ("sort".equals(action)) {
            // "TAGG" is the fragment-manager tag for both the sort sheet and the style dialog.
            new SortBottomSheet(new SortingChangeListener(fragment)).show(fragment.getHostActivity().getSupportFragmentManager(), "TAGG");
            // The reset is itself a change on the shared channel, so every observer also sees
            // "empty" and must ignore it.
            viewModel.setAction("empty");
        } else if ("style".equals(action)) {
            new StyleDialog(new LayoutStyleListener(fragment)).show(fragment.getHostActivity().getSupportFragmentManager(), "TAGG");
            viewModel.setAction("empty");
        }
    }
}
