// Stand-in for the XYZ-to-colour conversion of androidx.core under the name the merged code uses; hands on to androidx.core.graphics.ColorUtils.
package colorspace;

import androidx.core.graphics.ColorUtils;

public final class XyzColor {
    private XyzColor() {}

    public static int fromXyz(float x, float y, float z) {
        return ColorUtils.XYZToColor(x, y, z);
    }
}
