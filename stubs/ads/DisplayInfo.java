// Stand-in for the IAB OM SDK's display metrics holder under the name OmidManager uses.
package ads;

import android.view.WindowManager;

public final class DisplayInfo {
    public static float density;
    public static WindowManager windowManager;

    private DisplayInfo() {}
}
