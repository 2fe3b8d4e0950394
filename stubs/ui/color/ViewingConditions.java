// Stand-in for androidx.core's package-private CAM16 viewing conditions (androidx.core.content.res.ViewingConditions) under the name the merged code uses.
package ui.color;

import colormath.ColorMath;

/**
 * Fields are public here, where androidx.core keeps them private behind getters such as getAw,
 * getN and getFlRoot; the values computed below match the library's.
 */
public final class ViewingConditions {
    /** sRGB-like defaults: D65 white, 200/pi nits * Y(L*50)/100 adapting luminance, L*50 background, average surround. */
    public static final ViewingConditions DEFAULT = make(ColorMath.WHITE_POINT_D65,
            (float) (200.0F / Math.PI * ColorMath.yFromLStar(50.0F) / 100.0F), 50.0F, 2.0F, false);

    /** n: background relative luminance. */
    public final float background;
    /** Aw: achromatic response of white. */
    public final float whiteLuminance;
    /** Nbb: background induction factor. */
    public final float backgroundInduction;
    /** Ncb: chromatic induction factor. */
    public final float chromaInduction;
    /** c: surround exponent. */
    public final float surround;
    /** Nc: chromatic surround factor. */
    public final float chromaScale;
    /** D: per-channel discounting of the illuminant. */
    public final float[] rgbDiscount;
    /** Fl: luminance-level adaptation factor. */
    public final float luminanceAdaptation;
    /** Fl to the power 0.25. */
    public final float adaptationRoot;
    /** z: base exponential nonlinearity. */
    public final float nonlinearity;

    private ViewingConditions(float background, float whiteLuminance, float backgroundInduction, float chromaInduction,
            float surround, float chromaScale, float[] rgbDiscount, float luminanceAdaptation, float adaptationRoot,
            float nonlinearity) {
        this.background = background;
        this.whiteLuminance = whiteLuminance;
        this.backgroundInduction = backgroundInduction;
        this.chromaInduction = chromaInduction;
        this.surround = surround;
        this.chromaScale = chromaScale;
        this.rgbDiscount = rgbDiscount;
        this.luminanceAdaptation = luminanceAdaptation;
        this.adaptationRoot = adaptationRoot;
        this.nonlinearity = nonlinearity;
    }

    static ViewingConditions make(float[] whitePoint, float adaptingLuminance, float backgroundLstar, float surround,
            boolean discountingIlluminant) {
        float[][] matrix = ColorMath.XYZ_TO_CAM16_RGB;
        float rW = whitePoint[0] * matrix[0][0] + whitePoint[1] * matrix[0][1] + whitePoint[2] * matrix[0][2];
        float gW = whitePoint[0] * matrix[1][0] + whitePoint[1] * matrix[1][1] + whitePoint[2] * matrix[1][2];
        float bW = whitePoint[0] * matrix[2][0] + whitePoint[1] * matrix[2][1] + whitePoint[2] * matrix[2][2];
        float f = 0.8F + surround / 10.0F;
        float c = f >= 0.9F ? lerp(0.59F, 0.69F, (f - 0.9F) * 10.0F) : lerp(0.525F, 0.59F, (f - 0.8F) * 10.0F);
        float d = discountingIlluminant ? 1.0F
                : f * (1.0F - (1.0F / 3.6F) * (float) Math.exp((-adaptingLuminance - 42.0F) / 92.0F));
        d = d > 1.0F ? 1.0F : Math.max(d, 0.0F);
        float[] rgbD = {100.0F / rW * d + 1.0F - d, 100.0F / gW * d + 1.0F - d, 100.0F / bW * d + 1.0F - d};
        float k = 1.0F / (5.0F * adaptingLuminance + 1.0F);
        float k4 = k * k * k * k;
        float k4F = 1.0F - k4;
        float fl = k4 * adaptingLuminance + 0.1F * k4F * k4F * (float) Math.cbrt(5.0 * adaptingLuminance);
        float n = ColorMath.yFromLStar(backgroundLstar) / whitePoint[1];
        float z = 1.48F + (float) Math.sqrt(n);
        float nbb = 0.725F / (float) Math.pow(n, 0.2);
        float[] rgbAFactors = {
                (float) Math.pow(fl * rgbD[0] * rW / 100.0F, 0.42),
                (float) Math.pow(fl * rgbD[1] * gW / 100.0F, 0.42),
                (float) Math.pow(fl * rgbD[2] * bW / 100.0F, 0.42)};
        float[] rgbA = {
                400.0F * rgbAFactors[0] / (rgbAFactors[0] + 27.13F),
                400.0F * rgbAFactors[1] / (rgbAFactors[1] + 27.13F),
                400.0F * rgbAFactors[2] / (rgbAFactors[2] + 27.13F)};
        float aw = (2.0F * rgbA[0] + rgbA[1] + 0.05F * rgbA[2]) * nbb;
        return new ViewingConditions(n, aw, nbb, nbb, c, f, rgbD, fl, (float) Math.pow(fl, 0.25), z);
    }

    private static float lerp(float start, float stop, float amount) {
        return start + (stop - start) * amount;
    }
}
