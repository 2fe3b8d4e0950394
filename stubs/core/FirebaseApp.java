// Stand-in for the Firebase app (com.google.firebase.FirebaseApp) as the app's inlined code reaches it:
// one default app per process, holding its components (here only Remote Config).
package core;

import android.content.Context;

import remoteconfig.RemoteConfigProvider;

public final class FirebaseApp {
    private static FirebaseApp defaultApp;

    public final Context context;
    public final Components components;

    private FirebaseApp(Context context) {
        this.context = context;
        this.components = new Components(new RemoteConfigProvider(context));
    }

    public static synchronized FirebaseApp initializeApp(Context context) {
        if (defaultApp == null) {
            defaultApp = new FirebaseApp(context.getApplicationContext());
        }
        return defaultApp;
    }

    public static synchronized FirebaseApp getInstance() {
        if (defaultApp == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process.");
        }
        return defaultApp;
    }

    /**
     * The body is empty in this stub, whereas Firebase's checkNotDeleted throws
     * IllegalStateException once the app has been deleted.
     */
    public void checkNotDeleted() {
    }

    public static final class Components {
        private final RemoteConfigProvider remoteConfig;

        Components(RemoteConfigProvider remoteConfig) {
            this.remoteConfig = remoteConfig;
        }

        public Object get(Class<?> type) {
            return type.isInstance(remoteConfig) ? remoteConfig : null;
        }
    }
}
