/*
 * Converts between sRGB color ints and CAM16 appearance values. fromInt runs the forward model
 * under ViewingConditions.DEFAULT: linearize, map to XYZ and then to CAM16 RGB, apply the discount
 * and a compressive response, and derive hue, lightness J and chroma from opponent signals.
 * fromJch builds the same record straight from J, chroma and hue without touching RGB, and toArgb
 * inverts the model under the conditions it is given, so fromJch followed by toArgb turns a target
 * appearance into a color int.
 */
package ui.color;

import android.graphics.Color;

import colormath.ColorMath;

import androidx.core.graphics.ColorUtils;

public final class Cam16 {
    /**
     * Both factories pass J* = 1.7J/(1 + 0.007J), a* and b* as the last three constructor
     * arguments, so brightness holds UCS J*, colorfulness a* and saturation b*; callers comparing
     * colors read them that way.
     */
    public final float brightness;
    public final float chroma;
    public final float colorfulness;
    public final float hue;
    public final float lightness;
    public final float saturation;

    public Cam16(
            float hue,
            float chroma,
            float lightness,
            float brightness,
            float colorfulness,
            float saturation) {
        this.hue = hue;
        this.chroma = chroma;
        this.lightness = lightness;
        this.brightness = brightness;
        this.colorfulness = colorfulness;
        this.saturation = saturation;
    }

    /**
     * The alpha channel of argb is ignored, and DEFAULT conditions are used on every call.
     */
    public static Cam16 fromInt(int argb) {
        ViewingConditions viewingConditions = ViewingConditions.DEFAULT;
        float red = ColorMath.linearized(Color.red(argb));
        float green = ColorMath.linearized(Color.green(argb));
        float blue = ColorMath.linearized(Color.blue(argb));
        float[][] rgbToXyz = ColorMath.RGB_TO_XYZ;
        float[] xyz = {
            rgbToXyz[0][0] * red + rgbToXyz[0][1] * green + rgbToXyz[0][2] * blue,
            rgbToXyz[1][0] * red + rgbToXyz[1][1] * green + rgbToXyz[1][2] * blue,
            rgbToXyz[2][0] * red + rgbToXyz[2][1] * green + rgbToXyz[2][2] * blue
        };
        float[][] xyzToCam16Rgb = ColorMath.XYZ_TO_CAM16_RGB;
        float rC = xyz[0] * xyzToCam16Rgb[0][0] + xyz[1] * xyzToCam16Rgb[0][1] + xyz[2] * xyzToCam16Rgb[0][2];
        float gC = xyz[0] * xyzToCam16Rgb[1][0] + xyz[1] * xyzToCam16Rgb[1][1] + xyz[2] * xyzToCam16Rgb[1][2];
        float bC = xyz[0] * xyzToCam16Rgb[2][0] + xyz[1] * xyzToCam16Rgb[2][1] + xyz[2] * xyzToCam16Rgb[2][2];
        float[] rgbDiscount = viewingConditions.rgbDiscount;
        float rD = rgbDiscount[0] * rC;
        float gD = rgbDiscount[1] * gC;
        float bD = rgbDiscount[2] * bC;
        // The response uses the magnitude raised to 0.42 and restores the sign afterward, so a
        // negative cone signal stays negative instead of turning into NaN from a fractional power
        // of a negative base.
        float rAF = (float) Math.pow(Math.abs(rD) * viewingConditions.luminanceAdaptation / 100.0, 0.42);
        float gAF = (float) Math.pow(Math.abs(gD) * viewingConditions.luminanceAdaptation / 100.0, 0.42);
        float bAF = (float) Math.pow(Math.abs(bD) * viewingConditions.luminanceAdaptation / 100.0, 0.42);
        // The response saturates toward 400: a compressed value of exactly 27.13 gives 200, and
        // toArgb inverts this with the same 27.13 constant.
        float rA = Math.signum(rD) * 400.0F * rAF / (rAF + 27.13F);
        float gA = Math.signum(gD) * 400.0F * gAF / (gAF + 27.13F);
        float bA = Math.signum(bD) * 400.0F * bAF / (bAF + 27.13F);
        // Opponent color dimensions
        float a = (float) (gA * -12.0 + rA * 11.0 + bA) / 11.0F;
        float b = (float) (rA + gA - bA * 2.0) / 9.0F;
        float u = (21.0F * bA + (rA * 20.0F + gA * 20.0F)) / 20.0F;
        float p2 = (rA * 40.0F + gA * 20.0F + bA) / 20.0F;
        // atan2 yields -180..180 degrees, so negative results are shifted into 0..360; for a = 0
        // and b = -1 the angle -90 becomes 270.
        float hue = (float) Math.atan2(b, a) * 180.0F / 3.1415927F;
        if (hue < 0.0F) {
            hue += 360.0F;
        } else if (hue >= 360.0F) {
            hue -= 360.0F;
        }
        float hueRadians = 3.1415927F * hue / 180.0F;
        float lightness = (float) Math.pow(p2 * viewingConditions.backgroundInduction / viewingConditions.whiteLuminance,
                viewingConditions.surround * viewingConditions.nonlinearity) * 100.0F;
        Math.sqrt(lightness / 100.0F);
        // Hues below 20.14 get 360 added before the eccentricity cosine; since cosine repeats
        // every 360 degrees the value is unchanged, which is why toArgb can compute it without the
        // shift.
        float t = (float) (Math.cos((hue < 20.14 ? 360.0F + hue : hue) * 3.141592653589793 / 180.0 + 2.0) + 3.8)
                * 0.25F * 3846.1538F * viewingConditions.chromaScale * viewingConditions.chromaInduction
                * (float) Math.sqrt(b * b + a * a) / (u + 0.305F);
        float alpha = (float) Math.pow(1.64 - Math.pow(0.29, viewingConditions.background), 0.73)
                * (float) Math.pow(t, 0.9);
        // Chroma scales alpha by the square root of J/100, so at J = 100 chroma equals alpha and
        // at J = 0 it is 0.
        float chroma = alpha * (float) Math.sqrt(lightness / 100.0);
        float colorfulness = viewingConditions.adaptationRoot * chroma;
        Math.sqrt(alpha * viewingConditions.surround / (viewingConditions.whiteLuminance + 4.0F));
        // The factor 43.85965 is 1/0.0228, giving M* = ln(1 + 0.0228M)/0.0228; M = 0 gives M* = 0
        // and therefore a* = b* = 0.
        float mStar = (float) Math.log(colorfulness * 0.0228F + 1.0F) * 43.85965F;
        float aStar = mStar * (float) Math.cos(hueRadians);
        float bStar = mStar * (float) Math.sin(hueRadians);
        // The J* term maps J = 100 to 170/1.7 = 100 and J = 50 to 85/1.35, about 62.96.
        return new Cam16(hue, chroma, lightness, 1.7F * lightness / (0.007F * lightness + 1.0F), aStar, bStar);
    }

    /**
     * J, chroma and hue are stored as given and only M*, a* and b* are computed from them, so the
     * record can describe a combination that toArgb must then turn into a color.
     */
    public static Cam16 fromJch(float lightness, float chroma, float hue) {
        ViewingConditions viewingConditions = ViewingConditions.DEFAULT;
        float surround = viewingConditions.surround;
        double lightnessRatio = lightness / 100.0;
        Math.sqrt(lightnessRatio);
        float colorfulness = viewingConditions.adaptationRoot * chroma;
        Math.sqrt(chroma / (float) Math.sqrt(lightnessRatio) * viewingConditions.surround
                / (viewingConditions.whiteLuminance + 4.0F));
        float mStar = (float) Math.log(colorfulness * 0.0228 + 1.0) * 43.85965F;
        double hueRadians = 3.1415927F * hue / 180.0F;
        float aStar = mStar * (float) Math.cos(hueRadians);
        float bStar = mStar * (float) Math.sin(hueRadians);
        return new Cam16(hue, chroma, lightness, 1.7F * lightness / (0.007F * lightness + 1.0F), aStar, bStar);
    }

    public final int toArgb(ViewingConditions viewingConditions) {
        float chroma = this.chroma;
        double lightness;
        float alpha;
        // Zero chroma or zero lightness sets alpha to 0, which makes t and gamma 0 and leaves a
        // and b at 0, giving a neutral gray; it also keeps the division by sqrt(J/100) away from
        // zero.
        if (chroma != 0.0 && (lightness = this.lightness) != 0.0) {
            alpha = chroma / (float) Math.sqrt(lightness / 100.0);
        } else {
            alpha = 0.0F;
        }
        // Raising to 1/0.9 undoes the t^0.9 of fromInt after dividing out the same background
        // factor.
        float t = (float) Math.pow(alpha / Math.pow(1.64 - Math.pow(0.29, viewingConditions.background), 0.73),
                1.1111111111111112);
        double hueRadians = hue * 3.1415927F / 180.0F;
        float eHue = (float) (Math.cos(2.0 + hueRadians) + 3.8) * 0.25F;
        // Inverts J = 100(A/Aw)^(surround·nonlinearity) to recover the achromatic response from
        // lightness.
        float ac = viewingConditions.whiteLuminance * (float) Math.pow(this.lightness / 100.0,
                1.0 / viewingConditions.surround / viewingConditions.nonlinearity);
        float p1 = eHue * 3846.1538F * viewingConditions.chromaScale * viewingConditions.chromaInduction;
        float p2 = ac / viewingConditions.backgroundInduction;
        float hSin = (float) Math.sin(hueRadians);
        float hCos = (float) Math.cos(hueRadians);
        // gamma solves the forward definitions of t and the opponent signals for the length of (a,
        // b) along the hue direction; the next two lines split it by the hue's cosine and sine.
        float gamma = (0.305F + p2) * 23.0F * t / (t * 108.0F * hSin + (11.0F * t * hCos + p1 * 23.0F));
        float a = hCos * gamma;
        float b = gamma * hSin;
        float scaledP2 = p2 * 460.0F;
        // These three lines undo the forward mixing of rA, gA and bA into p2, a and b, all over
        // the shared denominator 1403.
        float rA = (scaledP2 + 451.0F * a + 288.0F * b) / 1403.0F;
        float gA = (scaledP2 - 891.0F * a - 261.0F * b) / 1403.0F;
        float bA = (scaledP2 - a * 220.0F - b * 6300.0F) / 1403.0F;
        // Inverse compression with exponent 2.380952..., which is 1/0.42; an input of 200 gives a
        // base of exactly 27.13, mirroring fromInt. A magnitude above 400 makes the ratio
        // negative, which max turns into 0.
        float rCBase = (float) Math.max(0.0, Math.abs(rA) * 27.13 / (400.0 - Math.abs(rA)));
        float rC = 100.0F / viewingConditions.luminanceAdaptation * Math.signum(rA)
                * (float) Math.pow(rCBase, 2.380952380952381);
        float gCBase = (float) Math.max(0.0, Math.abs(gA) * 27.13 / (400.0 - Math.abs(gA)));
        float gC = 100.0F / viewingConditions.luminanceAdaptation * Math.signum(gA)
                * (float) Math.pow(gCBase, 2.380952380952381);
        float bCBase = (float) Math.max(0.0, Math.abs(bA) * 27.13 / (400.0 - Math.abs(bA)));
        float bC = 100.0F / viewingConditions.luminanceAdaptation * Math.signum(bA)
                * (float) Math.pow(bCBase, 2.380952380952381);
        float[] rgbDiscount = viewingConditions.rgbDiscount;
        // Dividing by the discount factors undoes the multiplication applied in fromInt.
        float rF = rC / rgbDiscount[0];
        float gF = gC / rgbDiscount[1];
        float bF = bC / rgbDiscount[2];
        float[][] cam16RgbToXyz = ColorMath.CAM16_RGB_TO_XYZ;
        float x = cam16RgbToXyz[0][0] * rF + cam16RgbToXyz[0][1] * gF + cam16RgbToXyz[0][2] * bF;
        float y = cam16RgbToXyz[1][0] * rF + cam16RgbToXyz[1][1] * gF + cam16RgbToXyz[1][2] * bF;
        float z = cam16RgbToXyz[2][0] * rF + cam16RgbToXyz[2][1] * gF + cam16RgbToXyz[2][2] * bF;
        return ColorUtils.XYZToColor(x, y, z);
    }
}
