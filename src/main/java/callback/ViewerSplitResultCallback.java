package callback;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.pelveno.reader.viewer.convert.image.to.pdf.activities.PDFViewerActivity;

/**
 * Result of the split screen opened from the viewer: a PDF made there is handed on to the list that
 * opened the viewer (operationHint 3), and the viewer closes.
 */
public final class ViewerSplitResultCallback implements ActivityResultCallback<ActivityResult> {
    public final PDFViewerActivity activity;

    public ViewerSplitResultCallback(PDFViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        // A cancelled split leaves the viewer open. On RESULT_OK the split screen's own data
        // intent goes unchanged to the viewer's caller before the viewer closes.
        if (result.getResultCode() == Activity.RESULT_OK) {
            this.activity.setResult(Activity.RESULT_OK, result.getData());
            this.activity.finish();
        }
    }
}
