// Stand-in for Hilt's FragmentGetContextFix.isFragmentGetContextFixDisabled, which needs Hilt's generated entry points: the fix stays on (the default).
package injection;

import android.content.Context;

public final class HiltContextUtils {
    private HiltContextUtils() {}

    public static boolean isGetContextFixDisabled(Context context) {
        return false;
    }
}
