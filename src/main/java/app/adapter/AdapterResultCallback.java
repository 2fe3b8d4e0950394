package app.adapter;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.tools.ToolsAdapter;

/**
 * Result of the images-to-PDF screen opened from the tools list: a created file (hint 3) makes the
 * lists reload.
 */
public final class AdapterResultCallback implements ActivityResultCallback<ActivityResult> {
    public final ToolsAdapter adapter;

    public AdapterResultCallback(ToolsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        // All three checks must pass. A cancelled screen, a result without data, or any other hint
        // leaves the lists as they are. A missing hint reads as -1.
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null
                && result.getData().getIntExtra("operationHint", -1) == 3) {
            adapter.callback.onOperationFinished();
        }
    }
}
