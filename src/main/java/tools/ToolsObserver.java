/*
 * Replaces the adapter's list in place with the delivered tools and redraws the whole grid.
 */
package tools;

import androidx.lifecycle.Observer;

import com.pelveno.reader.viewer.convert.image.to.pdf.fragments.toolsfrag.ToolsFragment;

import java.util.List;

import models.ToolItem;

/**
 * Shows the loaded tool list in the Tools tab's grid.
 */
public final class ToolsObserver implements Observer<List<ToolItem>> {
    public final ToolsFragment fragment;

    public ToolsObserver(ToolsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(List<ToolItem> tools) {
        // Clearing first means a repeat delivery replaces the rows instead of adding duplicates.
        fragment.toolsAdapter.toolsList.clear();
        fragment.toolsAdapter.toolsList.addAll(tools);
        fragment.toolsAdapter.notifyDataSetChanged();
    }
}
