// Stand-in for Firebase Remote Config as the app's inlined set-up code sees it.
package remoteconfig;

import android.content.Context;

public final class RemoteConfig extends ConfigClient {
    public RemoteConfig(Context context) {
        super(context);
    }
}
