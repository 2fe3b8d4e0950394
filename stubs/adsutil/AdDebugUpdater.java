// Stand-in for the Google Mobile Ads SDK's ad-debug-logging updater under the name the merged code uses. It would ask the ad server whether debug logging is on; there is no server here, so the fetch completes at once and leaves the state as it is.
package adsutil;

import android.content.Context;

import app.util.PendingResult;
import app.util.ResultFuture;

public final class AdDebugUpdater {
    public final Context context;

    public AdDebugUpdater(Context context) {
        this.context = context;
    }

    public PendingResult fetch() {
        ResultFuture<Void> result = new ResultFuture<>();
        result.set(null);
        return result;
    }
}
