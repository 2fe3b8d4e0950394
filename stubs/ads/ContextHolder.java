// Stand-in for the IAB OM SDK's application-context holder under the name OmidManager uses.
package ads;

import android.content.Context;

public final class ContextHolder {
    public static final ContextHolder instance = new ContextHolder();

    public Context context;
}
