/*
 * Checks the result code, the returned intent and its operationHint extra. Only when all three
 * match does it reload through the Home fragment's shared view model.
 */
package home.ui;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.pelveno.reader.viewer.convert.image.to.pdf.fragments.homefrag.HomeFragment;

/**
 * Back from the images-to-PDF screen: when a PDF was made (hint 3), Home reloads its list.
 */
public final class ImagesToPdfResultCallback implements ActivityResultCallback<ActivityResult> {
    public final HomeFragment fragment;

    public ImagesToPdfResultCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        // A missing extra reads as -1, so a cancel, a result with no data, or a result without
        // operationHint causes no reload.
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null
                && result.getData().getIntExtra("operationHint", -1) == 3) {
            // This is the same instance the main screen uses, so the reload reaches the list on
            // screen.
            fragment.homeFragmentViewModel.fetchAllPdfs();
        }
    }
}
