// Stand-in for the Google Mobile Ads SDK's signal client (built from a context and signal settings) under the name the merged code uses.
package app.util;

import android.content.Context;

public final class SignalClient {
    public final Context context;
    public final SignalSettings settings;

    public SignalClient(Context context, SignalSettings settings) {
        this.context = context;
        this.settings = settings;
    }
}
