// Stand-in for Crashlytics' DisabledBreadcrumbSource (the placeholder source while analytics is missing: it takes no handlers) under the name the merged code uses.
package breadcrumbs;

import android.util.Log;

public final class NoOpCrumbSource implements CrumbSource {
    @Override
    public void register(CrumbHandler handler) {
        Log.d("FirebaseCrashlytics", "Could not register handler for breadcrumbs events.");
    }
}
