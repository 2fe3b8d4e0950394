package testsupport;

import android.provider.MediaStore;
import mediastore.MediaStoreStandIn;
import org.robolectric.Robolectric;

/** Registers the MediaStore stand-in (stubs/mediastore) for the "media" authority; call it in each test (Robolectric resets providers). */
public final class MediaStandIn {
    private MediaStandIn() {}

    public static MediaStoreStandIn register() {
        return Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
    }
}
