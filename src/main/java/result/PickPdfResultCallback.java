/*
 * Takes the system picker's result and, when it is OK with a uri, opens PDFViewerActivity with
 * that uri and passes read access on.
 */
package result;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.pelveno.reader.viewer.convert.image.to.pdf.activities.PDFViewerActivity;
import com.pelveno.reader.viewer.convert.image.to.pdf.activities.SettingsActivity;

/**
 * Settings' file-manager row: the PDF picked in the system picker opens in the viewer, which
 * reads it from the intent's data.
 */
public final class PickPdfResultCallback implements ActivityResultCallback<ActivityResult> {
    public final SettingsActivity activity;

    public PickPdfResultCallback(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        Intent data = result.getData();
        // A cancelled pick, a missing intent or a missing uri each fail this check, and nothing is
        // opened.
        if (result.getResultCode() == Activity.RESULT_OK && data != null && data.getData() != null) {
            Intent intent = new Intent(activity, PDFViewerActivity.class);
            // The uri goes in the intent's data, not an extra, because that is where the viewer
            // reads it.
            intent.setData(data.getData());
            // Passes read access to the picked content uri on to the viewer, so it can open a
            // document that was granted to this activity.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivity(intent);
        }
    }
}
