/*
 * Builds and shows a new dialog from recommend_dialog on each click. Cancel only dismisses it,
 * while OK hands the fragment, the dialog and the code 1 to DialogActionClickListener.
 */
package tools;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import app.pdf.ui.DialogActionClickListener;
import app.pdf.ui.DismissDialogClickListener;

import com.pelveno.reader.viewer.convert.image.to.pdf.R;
import com.pelveno.reader.viewer.convert.image.to.pdf.fragments.toolsfrag.ToolsFragment;

/**
 * "Recommend this app" on the Tools tab: asks first; OK shares the app after the ad gate.
 */
public final class RecommendClickListener implements View.OnClickListener {
    public final ToolsFragment fragment;

    public RecommendClickListener(ToolsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // requireContext throws if the fragment is no longer attached when the click arrives.
        Dialog dialog = new Dialog(fragment.requireContext());
        dialog.setContentView(R.layout.recommend_dialog);
        Button cancelBtn = dialog.findViewById(R.id.cancel_btn_id);
        Button okayBtn = dialog.findViewById(R.id.okay_btn_id);
        cancelBtn.setOnClickListener(new DismissDialogClickListener(dialog));
        okayBtn.setOnClickListener(new DialogActionClickListener(fragment, dialog, 1));
        // Runs after setContentView, so the dialog's window spans the full width and wraps its
        // content height.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }
}
