package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.test.core.app.ApplicationProvider;

import mediastore.MediaStoreStandIn;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;

/** Registers the MediaStore stand-in (stubs/mediastore) for the "media" authority; call it in each test (Robolectric resets providers). */
public final class MediaStandIn {
    private MediaStandIn() {}

    /**
     * The provider instance is returned so that callers can work with it directly.
     */
    public static MediaStoreStandIn register() {
        return Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
    }

    /** All-files access as Environment.isExternalStorageManager() reads it: the app-op for this app. */
    public static void allFilesAccess(boolean granted) {
        Application app = ApplicationProvider.getApplicationContext();
        // isExternalStorageManager() reads the first external dir, which Robolectric leaves unset
        ShadowEnvironment.addExternalDir(Environment.getExternalStorageDirectory().getPath());
        // The mode must be keyed by this app's uid and package, or the check reads the default.
        // Denial is MODE_IGNORED.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), granted ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_IGNORED);
    }
}
