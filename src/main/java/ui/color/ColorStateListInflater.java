/*
 * Builds a ColorStateList from a selector XML document. createFromXml skips to the first start tag
 * and hands over to createFromXmlInner, which reads each item directly under the selector: a color
 * from a literal, a color resource or a nested state list's default color, an optional alpha
 * multiplier, an optional L* target, and a state spec from the remaining attributes. An L* target
 * starts a CAM16 search for a color of the same hue at that tone, then the multiplier rewrites the
 * alpha byte. Items collect in two parallel arrays that grow together and are trimmed to the item
 * count.
 */
package ui.color;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.util.StateSet;
import android.util.TypedValue;
import android.util.Xml;

import colormath.ColorMath;

import com.pelveno.reader.viewer.convert.image.to.pdf.R;

import java.io.IOException;
import java.lang.reflect.Array;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import androidx.core.math.MathUtils;

public final class ColorStateListInflater {
    /**
     * One TypedValue per thread is reused for every resource lookup, including nested inflation on
     * the same thread; the ThreadLocal keeps inflations on different threads from sharing it.
     */
    public static final ThreadLocal<TypedValue> typedValueCache = new ThreadLocal<>();

    public static ColorStateList createFromXml(Resources r, XmlPullParser parser, Resources.Theme theme) throws IOException, XmlPullParserException {
        AttributeSet attrs = Xml.asAttributeSet(parser);
        int type;
        // Every event other than a start tag or end of document is skipped, so leading text is
        // ignored; reaching the end first throws.
        while (true) {
            type = parser.next();
            if (type == XmlPullParser.START_TAG || type == XmlPullParser.END_DOCUMENT) {
                break;
            }
        }
        if (type == XmlPullParser.START_TAG) {
            return createFromXmlInner(r, parser, attrs, theme);
        }
        throw new XmlPullParserException("No start tag found");
    }

    public static ColorStateList createFromXmlInner(Resources r, XmlPullParser parser, AttributeSet attrs, Resources.Theme theme) throws IOException, XmlPullParserException {
        String name = parser.getName();
        if (!name.equals("selector")) {
            throw new XmlPullParserException(parser.getPositionDescription() + ": invalid color state list tag " + name);
        }
        // Items are the selector's direct children, one level deeper than the selector itself.
        int innerDepth = parser.getDepth() + 1;
        Object[] stateSpecList = new int[20][];
        int[] colorList = new int[20];
        int listSize = 0;
        while (true) {
            int type = parser.next();
            if (type == XmlPullParser.END_DOCUMENT) {
                break;
            }
            int depth = parser.getDepth();
            // An end tag shallower than the items can only be the selector's own close, which ends
            // the list.
            if (depth < innerDepth && type == XmlPullParser.END_TAG) {
                break;
            }
            // Start tags deeper than the item level, such as elements nested inside an item, fail
            // the depth test and are passed over while the loop keeps reading.
            if (type == XmlPullParser.START_TAG && depth <= innerDepth && parser.getName().equals("item")) {
                int[] itemAttrs = R.styleable.ColorStateListItem;
                TypedArray a;
                // Without a theme, attributes are read from resources alone, so theme attribute
                // references are not resolved.
                if (theme == null) {
                    a = r.obtainAttributes(attrs, itemAttrs);
                } else {
                    a = theme.obtainStyledAttributes(attrs, itemAttrs, 0, 0);
                }
                // Slot 0 is first read as a resource id so a reference to a color state list can
                // be inflated; -1 means the color is a literal or absent.
                int resourceId = a.getResourceId(0, -1);
                int color;
                if (resourceId != -1) {
                    TypedValue value = typedValueCache.get();
                    if (value == null) {
                        value = new TypedValue();
                        typedValueCache.set(value);
                    }
                    // Resolving references follows chains to a final value, whose type decides how
                    // the color is read.
                    r.getValue(resourceId, value, true);
                    int valueType = value.type;
                    // Types 28..31 are plain color values; anything else is inflated as a nested color state list
                    if (!(valueType >= TypedValue.TYPE_FIRST_COLOR_INT && valueType <= TypedValue.TYPE_LAST_COLOR_INT)) {
                        // Any failure while inflating the referenced resource falls back to
                        // reading slot 0 as a color, with magenta as the default.
                        try {
                            // Recurses through createFromXml on the referenced XML and keeps only
                            // that list's default color.
                            color = createFromXml(r, r.getXml(resourceId), theme).getDefaultColor();
                        } catch (Exception exception) {
                            color = a.getColor(0, Color.MAGENTA);
                        }
                    } else {
                        color = a.getColor(0, Color.MAGENTA);
                    }
                } else {
                    color = a.getColor(0, Color.MAGENTA);
                }
                float alphaMod;
                // Slot 1 takes priority over slot 3 as the alpha multiplier; without either the
                // multiplier is 1 and alpha is left alone.
                if (a.hasValue(1)) {
                    alphaMod = a.getFloat(1, 1.0F);
                } else if (a.hasValue(3)) {
                    alphaMod = a.getFloat(3, 1.0F);
                } else {
                    alphaMod = 1.0F;
                }
                float lStar;
                // Slot 2 is read only on Android S or newer and when it has a value; otherwise
                // slot 4 is used, and -1 marks no L* target.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && a.hasValue(2)) {
                    lStar = a.getFloat(2, -1.0F);
                } else {
                    lStar = a.getFloat(4, -1.0F);
                }
                a.recycle();
                int attributeCount = attrs.getAttributeCount();
                int[] stateSpec = new int[attributeCount];
                int stateCount = 0;
                // States come from the raw attribute set, not the TypedArray: every attribute
                // except color, alpha and lStar counts as a state, and a false value stores the
                // negated id, marking a state that must be absent, so
                // android:state_pressed="false" stores minus the state_pressed id.
                for (int i = 0; i < attributeCount; i++) {
                    int stateResId = attrs.getAttributeNameResource(i);
                    if (stateResId != android.R.attr.color && stateResId != android.R.attr.alpha
                            && stateResId != R.attr.alpha && stateResId != R.attr.lStar) {
                        if (!attrs.getAttributeBooleanValue(i, false)) {
                            stateResId = -stateResId;
                        }
                        stateSpec[stateCount] = stateResId;
                        stateCount++;
                    }
                }
                // stateSpec was sized for all attributes; trimming keeps only the first stateCount
                // entries.
                int[] trimmedStateSpec = StateSet.trimStateSet(stateSpec, stateCount);
                // Only L* values within 0..100 count, so the default -1 leaves the tone unchanged.
                boolean hasLStar = lStar >= 0.0F && lStar <= 100.0F;
                if (alphaMod != 1.0F || hasLStar) {
                    // Alpha is scaled and rounded, so 255 with a multiplier of 0.5 gives
                    // (int)(127.5 + 0.5) = 128; clamping keeps multipliers above 1 or below 0
                    // within a byte.
                    int alpha = MathUtils.clamp((int) (Color.alpha(color) * alphaMod + 0.5F), 0, 255);
                    // The labeled block lets a first-pass match leave the whole L* search at once.
                    lStarBlock: {
                        if (hasLStar) {
                            Cam16 baseCam = Cam16.fromInt(color);
                            float baseHue = baseCam.hue;
                            float chroma = baseCam.chroma;
                            ViewingConditions viewingConditions = ViewingConditions.DEFAULT;
                            // Colors with chroma below 1, and targets rounding to 0 or 100, skip
                            // the search and become the gray of that L*.
                            if (!(chroma < 1.0) && !(Math.round(lStar) <= 0.0) && !(Math.round(lStar) >= 100.0)) {
                                float hue;
                                if (baseHue < 0.0F) {
                                    hue = 0.0F;
                                } else {
                                    hue = Math.min(360.0F, baseHue);
                                }
                                // Search for a color with the requested L* at this hue, narrowing the chroma
                                float highChroma = chroma;
                                float lowChroma = 0.0F;
                                Cam16 answer = null;
                                boolean isFirstLoop = true;
                                // Outer bisection over chroma between 0 and the item's own chroma,
                                // ending once the interval is narrower than 0.4. The first pass
                                // tries the full chroma; after that a pass with a match raises
                                // lowChroma and keeps the match in answer, and a pass without one
                                // lowers highChroma.
                                while (Math.abs(lowChroma - highChroma) >= 0.4F) {
                                    float highLightness = 100.0F;
                                    float bestDeltaL = 1000.0F;
                                    float bestDeltaE = 1000.0F;
                                    float lowLightness = 0.0F;
                                    Cam16 bestCam = null;
                                    // Inner bisection over J from 0 to 100 until the interval is
                                    // at most 0.01; each midpoint is turned into a color int and
                                    // its actual L* measured, because the produced color need not
                                    // have the requested tone.
                                    while (Math.abs(lowLightness - highLightness) > 0.01F) {
                                        float midLightness = (highLightness - lowLightness) / 2.0F + lowLightness;
                                        int candidate = Cam16.fromJch(midLightness, chroma, hue).toArgb(ViewingConditions.DEFAULT);
                                        float red = ColorMath.linearized(Color.red(candidate));
                                        float green = ColorMath.linearized(Color.green(candidate));
                                        float blue = ColorMath.linearized(Color.blue(candidate));
                                        float[][] rgbToXyz = ColorMath.RGB_TO_XYZ;
                                        float y = (rgbToXyz[1][0] * red + rgbToXyz[1][1] * green + rgbToXyz[1][2] * blue) / 100.0F;
                                        float candidateLStar;
                                        // CIE L* from relative luminance: at or below 0.008856452
                                        // it is linear with slope 903.2963, above it 116·cbrt(Y) -
                                        // 16, so Y = 1 gives 100.
                                        if (y <= 0.008856452F) {
                                            candidateLStar = y * 903.2963F;
                                        } else {
                                            candidateLStar = (float) Math.cbrt(y) * 116.0F - 16.0F;
                                        }
                                        float deltaL = Math.abs(lStar - candidateLStar);
                                        // A candidate counts only when its L* lies within 0.2 of
                                        // the target and, read back as CAM16, it sits within
                                        // distance 1 of the same J and chroma at the requested
                                        // hue, measured as 1.41·d^0.63 over the UCS coordinates;
                                        // this rejects candidates whose hue drifted.
                                        if (deltaL < 0.2F) {
                                            Cam16 possibleAnswer = Cam16.fromInt(candidate);
                                            Cam16 desired = Cam16.fromJch(possibleAnswer.lightness, possibleAnswer.chroma, hue);
                                            float dJ = possibleAnswer.brightness - desired.brightness;
                                            float dA = possibleAnswer.colorfulness - desired.colorfulness;
                                            float dB = possibleAnswer.saturation - desired.saturation;
                                            float deltaE = (float) (Math.pow(Math.sqrt(dJ * dJ + dA * dA + dB * dB), 0.63) * 1.41);
                                            // A later acceptable candidate replaces an earlier
                                            // one, so the last match of the bisection is kept.
                                            if (deltaE <= 1.0F) {
                                                bestDeltaE = deltaE;
                                                bestCam = possibleAnswer;
                                                bestDeltaL = deltaL;
                                            }
                                        }
                                        if (bestDeltaL == 0.0F && bestDeltaE == 0.0F) {
                                            break;
                                        }
                                        // A candidate darker than the target raises the lower
                                        // bound; otherwise the upper bound drops.
                                        if (candidateLStar < lStar) {
                                            lowLightness = midLightness;
                                        } else {
                                            highLightness = midLightness;
                                        }
                                    }
                                    if (isFirstLoop) {
                                        if (bestCam != null) {
                                            color = bestCam.toArgb(viewingConditions);
                                            break lStarBlock;
                                        }
                                        // A failed first pass switches to bisection at half the
                                        // original chroma, so starting at 40 the next try is 20.
                                        chroma = (highChroma - lowChroma) / 2.0F + lowChroma;
                                        isFirstLoop = false;
                                    } else {
                                        if (bestCam == null) {
                                            highChroma = chroma;
                                        } else {
                                            answer = bestCam;
                                            lowChroma = chroma;
                                        }
                                        chroma = (highChroma - lowChroma) / 2.0F + lowChroma;
                                    }
                                }
                                // When no chroma produced an acceptable candidate, the gray of
                                // that L* is used.
                                if (answer == null) {
                                    color = ColorMath.lstarToArgb(lStar);
                                } else {
                                    color = answer.toArgb(viewingConditions);
                                }
                            } else {
                                color = ColorMath.lstarToArgb(lStar);
                            }
                        }
                    }
                    // The computed alpha replaces the top byte and keeps the RGB, including a
                    // color chosen by the L* search.
                    color = 0xffffff & color | alpha << 24;
                }
                int newSize = listSize + 1;
                int grownSize = 8;
                // Both arrays grow by the same rule, to 8 while listSize is at most 4 and
                // otherwise to twice listSize, so the 21st item grows them from 20 to 40 and they
                // stay the same length.
                if (newSize > colorList.length) {
                    int[] grownColors = new int[listSize <= 4 ? 8 : listSize * 2];
                    System.arraycopy(colorList, 0, grownColors, 0, listSize);
                    colorList = grownColors;
                }
                colorList[listSize] = color;
                if (newSize > stateSpecList.length) {
                    // Creating the new array with the old component type keeps its runtime type
                    // int[][], matching the final copy into stateSpecs.
                    Class<?> componentType = stateSpecList.getClass().getComponentType();
                    if (listSize > 4) {
                        grownSize = listSize * 2;
                    }
                    Object[] grownStateSpecs = (Object[]) Array.newInstance(componentType, grownSize);
                    System.arraycopy(stateSpecList, 0, grownStateSpecs, 0, listSize);
                    stateSpecList = grownStateSpecs;
                }
                stateSpecList[listSize] = trimmedStateSpec;
                listSize = newSize;
            }
        }
        // Copying into arrays of exactly listSize gives ColorStateList one entry per item in
        // document order; a selector without items gives an empty list.
        int[] colors = new int[listSize];
        int[][] stateSpecs = new int[listSize][];
        System.arraycopy(colorList, 0, colors, 0, listSize);
        System.arraycopy(stateSpecList, 0, stateSpecs, 0, listSize);
        return new ColorStateList(stateSpecs, colors);
    }
}
