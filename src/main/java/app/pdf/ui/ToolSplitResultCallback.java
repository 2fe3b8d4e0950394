package app.pdf.ui;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.pelveno.reader.viewer.convert.image.to.pdf.activities.PdfToolsGenericActivity;

/**
 * Result of the split screen started from the tool list: when a file was created (hint 3), the
 * result is handed on to the tools tab and the tool screen closes.
 */
public final class ToolSplitResultCallback implements ActivityResultCallback<ActivityResult> {
    public final PdfToolsGenericActivity activity;

    public ToolSplitResultCallback(PdfToolsGenericActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        // The -1 default means a missing hint never matches 3. Cancelled results and results
        // without data leave the tool screen open.
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null
                && result.getData().getIntExtra("operationHint", -1) == 3) {
            // The split screen's own Intent is passed on, so the caller sees the same extras,
            // including hint 3.
            activity.setResult(Activity.RESULT_OK, result.getData());
            activity.finish();
        }
    }
}
