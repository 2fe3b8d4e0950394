// Stand-in for Hilt's FragmentGetContextFix.isFragmentGetContextFixDisabled under the name the app's code uses.
package hiltutil;

import android.content.Context;

public final class HiltContextUtils {
    private HiltContextUtils() {}

    /**
     * Hilt reads the app's @DisableFragmentGetContextFix bindings; the app binds none, and an
     * empty set means the fix is disabled.
     */
    public static boolean isGetContextFixDisabled(Context context) {
        return app.hilt.HiltContextUtils.isGetContextFixDisabled(context);
    }
}
