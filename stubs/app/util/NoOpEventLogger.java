// Stand-in for Crashlytics' UnavailableAnalyticsEventLogger (used while analytics is missing: it only notes that the event is skipped) under the name the merged code uses.
package app.util;

import android.os.Bundle;
import android.util.Log;

import events.EventLogger;

public final class NoOpEventLogger implements EventLogger {
    @Override
    public void logEvent(String name, Bundle params) {
        Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics");
    }
}
