// Stand-in for the IAB OM SDK's second application-context holder under the name OmidManager uses.
package ads;

import android.content.Context;

public final class AppContextHolder {
    public static final AppContextHolder instance = new AppContextHolder();

    public Context context;
}
