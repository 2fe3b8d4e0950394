package app.pdf.ui;

import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * Media-scan listener for newly written files; nothing waits for the scan to finish.
 */
public final class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    /**
     * Stateless and empty, so one shared instance serves every scan. Path and uri are ignored.
     */
    public static final ScanCompletedListener INSTANCE = new ScanCompletedListener();

    @Override
    public void onScanCompleted(String path, Uri uri) {
    }
}
