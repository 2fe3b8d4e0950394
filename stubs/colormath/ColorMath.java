// Stand-in for androidx.core's package-private colour helpers (androidx.core.content.res.CamUtils) under the name the merged code uses.
package colormath;

import androidx.core.graphics.ColorUtils;

public final class ColorMath {
    private ColorMath() {}

    /** sRGB (linearised, 0..100) to CIE XYZ. */
    public static final float[][] RGB_TO_XYZ = {
            {0.41233895F, 0.35762064F, 0.18051042F},
            {0.2126F, 0.7152F, 0.0722F},
            {0.01932141F, 0.11916382F, 0.95034478F}};

    public static final float[][] XYZ_TO_CAM16_RGB = {
            {0.401288F, 0.650173F, -0.051461F},
            {-0.250268F, 1.204414F, 0.045854F},
            {-0.002079F, 0.048952F, 0.953127F}};

    public static final float[][] CAM16_RGB_TO_XYZ = {
            {1.86206786F, -1.01125463F, 0.14918677F},
            {0.38752654F, 0.62144744F, -0.00897398F},
            {-0.01584150F, -0.03412294F, 1.04996444F}};

    public static final float[] WHITE_POINT_D65 = {95.047F, 100.0F, 108.883F};

    /** One 0..255 sRGB channel, linearised and scaled to 0..100. */
    public static float linearized(int component) {
        float normalized = component / 255.0F;
        if (normalized <= 0.04045F) {
            return normalized / 12.92F * 100.0F;
        }
        return (float) Math.pow((normalized + 0.055F) / 1.055F, 2.4F) * 100.0F;
    }

    /** Relative luminance Y (0..100) of a CIE L*. */
    public static float yFromLStar(float lStar) {
        if (lStar > 8.0F) {
            return (float) Math.pow((lStar + 16.0) / 116.0, 3.0) * 100.0F;
        }
        return lStar / (24389.0F / 27.0F) * 100.0F;
    }

    /** The grey (a* = b* = 0) of the given L* as an ARGB colour. */
    public static int lstarToArgb(float lStar) {
        if (lStar < 1.0F) {
            return 0xff000000;
        }
        if (lStar > 99.0F) {
            return 0xffffffff;
        }
        float fy = (lStar + 16.0F) / 116.0F;
        float kappa = 24389.0F / 27.0F;
        boolean cubeExceedsEpsilon = fy * fy * fy > 216.0F / 24389.0F;
        float y = lStar > 8.0F ? fy * fy * fy : lStar / kappa;
        float xz = cubeExceedsEpsilon ? fy * fy * fy : (116.0F * fy - 16.0F) / kappa;
        return ColorUtils.XYZToColor(xz * WHITE_POINT_D65[0], y * WHITE_POINT_D65[1], xz * WHITE_POINT_D65[2]);
    }
}
