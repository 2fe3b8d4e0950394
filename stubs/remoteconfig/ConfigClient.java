// Stand-in for Firebase Remote Config as its activate step sees it (the fetched and active stores).
package remoteconfig;

import android.content.Context;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public class ConfigClient extends FirebaseRemoteConfig {
    public ConfigClient(Context context) {
        super(context);
    }
}
