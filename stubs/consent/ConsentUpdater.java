// Stand-in for the User Messaging Platform's consent-info updater; its work runs on the main thread.
package consent;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class ConsentUpdater {
    public final ConsentInformation information;
    public final Executor executor;

    ConsentUpdater(ConsentInformation information) {
        this.information = information;
        Handler main = new Handler(Looper.getMainLooper());
        this.executor = main::post;
    }
}
