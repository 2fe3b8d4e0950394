package app.tools;

import android.view.View;

import app.adapter.DeleteConfirmCallback;
import app.ads.AdGate;

import models.ToolItem;

/**
 * A tap on a tool: the ad gate first, then the tool screen opens for that tool.
 */
public final class ToolClickListener implements View.OnClickListener {
    public final ToolsAdapter adapter;
    public final ToolItem tool;

    public ToolClickListener(ToolsAdapter adapter, ToolItem tool) {
        this.adapter = adapter;
        this.tool = tool;
    }

    @Override
    public void onClick(View view) {
        // Nothing opens here directly: the callback, given this tool and the value 1, runs once
        // the ad gate finishes.
        AdGate.getInstance().showAd(adapter.activity, new DeleteConfirmCallback(adapter, tool, 1));
    }
}
