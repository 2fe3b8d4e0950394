/*
 * Wires Open Measurement ad sessions to the ad SDK. activate must succeed before createHtmlSession
 * or createJavascriptSession will return a wrapped AdSessionImpl. That wrapper is then passed back
 * to registerAdView, startTracking, startSession and finishSession. Those six session methods all
 * check the OMID_ENABLED flag and the shared static omidState first, and return null or do nothing
 * if either is off. Caller-supplied name strings are mapped to enum values by three static
 * parsers. The class also fills several small single-method interfaces (reading a point from JSON,
 * message digests, flushing, string splitting) and holds styleable attribute arrays and a static
 * layout-solver helper.
 */
package ads.omid;

import android.content.Context;
import android.graphics.PointF;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;

import ads.AdSession;
import ads.AdSessionContext;
import ads.AdSessionContextType;
import ads.AdSessionImpl;
import ads.AppContextHolder;
import ads.AdFlags;
import ads.ContextHolder;
import ads.Counter;
import ads.CreativeFormat;
import ads.CreativeType;
import ads.DisplayInfo;
import ads.EngineFactory;
import ads.FlagsConfig;
import ads.Flushable;
import ads.ImpressionTrigger;
import ads.ImpressionType;
import ads.OmidApi;
import ads.OmidState;
import ads.Owner;
import ads.Partner;
import ads.ResultConsumer;
import ads.ResultTransformer;
import ads.SplitIterator;
import ads.SplitStrategy;
import ads.VolumeMonitor;
import ads.VolumeObserver;

import com.pelveno.reader.viewer.convert.image.to.pdf.R;

import core.LinearSystem;
import core.SessionConfiguration;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

import flags.FlagProvider;

import json.JsonParseException;
import json.JsonReader;

import logging.AdLogger;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.Iterator;
import java.util.Objects;

import measurement.MeasurementFlag;
import measurement.MeasurementFlags;
import measurement.ValueSupplier;

import org.json.JSONException;
import org.json.JSONObject;

import parser.JsonUtils;
import parser.ValueParser;

import text.Splitter;

import tokens.JsonTokens;

import util.ArgumentChecks;

import widgets.ConstraintAnchor;
import widgets.ConstraintWidget;
import widgets.ConstraintWidgetContainer;

public class OmidManager implements ResultTransformer, OmidApi, EngineFactory, ResultConsumer, SplitStrategy, ValueSupplier, ValueParser {
    /**
     * Attribute id arrays for reading styled attributes; a TypedArray obtained with one of them is
     * indexed by position in the array, so reordering entries shifts every index used to read it.
     */
    public static final int[] COLOR_STATE_LIST_ITEM = {android.R.attr.color, android.R.attr.alpha, android.R.attr.lStar,
            R.attr.alpha, R.attr.lStar};
    public static final int[] FONT_FAMILY = {R.attr.fontProviderAuthority, R.attr.fontProviderCerts,
            R.attr.fontProviderFetchStrategy, R.attr.fontProviderFetchTimeout, R.attr.fontProviderPackage,
            R.attr.fontProviderQuery, R.attr.fontProviderSystemFontFamily};
    public static final int[] FONT_FAMILY_FONT = {android.R.attr.font, android.R.attr.fontWeight,
            android.R.attr.fontStyle, android.R.attr.ttcIndex, android.R.attr.fontVariationSettings, R.attr.font,
            R.attr.fontStyle, R.attr.fontVariationSettings, R.attr.fontWeight, R.attr.ttcIndex};
    public static final int[] GRADIENT_COLOR = {android.R.attr.startColor, android.R.attr.endColor,
            android.R.attr.type, android.R.attr.centerX, android.R.attr.centerY, android.R.attr.gradientRadius,
            android.R.attr.tileMode, android.R.attr.centerColor, android.R.attr.startX, android.R.attr.startY,
            android.R.attr.endX, android.R.attr.endY};
    public static final int[] GRADIENT_COLOR_ITEM = {android.R.attr.color, android.R.attr.offset};
    /**
     * Shared activation state read by every session method; activate sets it to true, and nothing
     * in this class sets it back to false.
     */
    public static final OmidState omidState = new OmidState();
    public static final Counter zeroCounter = new Counter(0);
    public static final OmidManager instance = new OmidManager();
    public static final OmidManager secondInstance = new OmidManager();
    public static boolean[] activationFlags = new boolean[3];
    public static final OmidManager defaultInstance = new OmidManager();

    public OmidManager() {}

    public OmidManager(int value) {}

    public OmidManager(boolean flag) {}

    // Pins a match-parent widget directly to the container's edges in the solver.
    public static void checkMatchParent(ConstraintWidgetContainer container, LinearSystem system, ConstraintWidget widget) {
        // Both axes start as unresolved (-1); only an axis pinned below is set to 2, so afterwards
        // a caller can tell which axes were fixed here.
        widget.horizontalResolution = -1;
        widget.verticalResolution = -1;
        // The horizontal axis is pinned only when the container's horizontal behavior is not 2 and
        // the widget's is 4. Example: container width 400 with margins 10 and 20 gives left 10,
        // right 380, x 10, width 370.
        if (container.dimensionBehaviors[0] != 2 && widget.dimensionBehaviors[0] == 4) {
            int left = widget.leftAnchor.margin;
            int right = container.getWidth() - widget.rightAnchor.margin;
            ConstraintAnchor leftAnchor = widget.leftAnchor;
            leftAnchor.solverVariable = system.createObjectVariable(leftAnchor);
            ConstraintAnchor rightAnchor = widget.rightAnchor;
            rightAnchor.solverVariable = system.createObjectVariable(rightAnchor);
            system.addEquality(widget.leftAnchor.solverVariable, left);
            system.addEquality(widget.rightAnchor.solverVariable, right);
            widget.horizontalResolution = 2;
            widget.x = left;
            // If the margins leave a span smaller than minWidth (even a negative one), only the
            // stored width is raised to minWidth; x and the two solver equalities keep the
            // margin-based values.
            int width = widget.width = right - left;
            int minWidth = widget.minWidth;
            if (width < minWidth) {
                widget.width = minWidth;
            }
        }
        if (container.dimensionBehaviors[1] != 2 && widget.dimensionBehaviors[1] == 4) {
            int top = widget.topAnchor.margin;
            int bottom = container.getHeight() - widget.bottomAnchor.margin;
            ConstraintAnchor topAnchor = widget.topAnchor;
            topAnchor.solverVariable = system.createObjectVariable(topAnchor);
            ConstraintAnchor bottomAnchor = widget.bottomAnchor;
            bottomAnchor.solverVariable = system.createObjectVariable(bottomAnchor);
            system.addEquality(widget.topAnchor.solverVariable, top);
            system.addEquality(widget.bottomAnchor.solverVariable, bottom);
            // The baseline is pinned to top plus baselineDistance when the widget has a baseline
            // or is GONE; with distance 0 a gone widget's baseline lands on its top edge.
            if (widget.baselineDistance > 0 || widget.visibility == View.GONE) {
                ConstraintAnchor baselineAnchor = widget.baselineAnchor;
                baselineAnchor.solverVariable = system.createObjectVariable(baselineAnchor);
                system.addEquality(widget.baselineAnchor.solverVariable, widget.baselineDistance + top);
            }
            widget.verticalResolution = 2;
            widget.y = top;
            // Same clamping as the width: the stored height is raised to minHeight, while y and
            // the equalities keep the margin-based values.
            int height = widget.height = bottom - top;
            int minHeight = widget.minHeight;
            if (height < minHeight) {
                widget.height = minHeight;
            }
        }
    }

    /**
     * Returns null unless the flag is on and activate has already run. The impression owner is
     * parsed from the fixed name "javascript", so it always comes back as JAVASCRIPT. A video
     * creative also needs videoEventsOwner to parse as native or javascript.
     */
    @Override
    public IObjectWrapper createHtmlSession(String partnerVersion, WebView webView, String videoEventsOwner, ImpressionTrigger impressionTrigger, CreativeFormat creativeFormat, String customReferenceData) {
        if (FlagsConfig.instance.flags.get(AdFlags.OMID_ENABLED).booleanValue()) {
            if (omidState.activated) {
                Partner partner = Partner.create("Google", partnerVersion);
                Owner impressionOwner = parseImpressionOwner("javascript");
                // parseCreativeType calls hashCode on creativeFormat.value, so a null value throws
                // NullPointerException instead of being logged and returning null.
                CreativeType creativeType = parseCreativeType(creativeFormat.value);
                Owner none = Owner.NONE;
                if (impressionOwner == none) {
                    AdLogger.warn("Omid html session error; Unable to parse impression owner: javascript");
                    return null;
                } else if (creativeType == null) {
                    AdLogger.warn("Omid html session error; Unable to parse creative type: ".concat(String.valueOf(creativeFormat)));
                    return null;
                } else {
                    Owner videoOwner = parseImpressionOwner(videoEventsOwner);
                    if (creativeType == CreativeType.VIDEO && videoOwner == none) {
                        String ownerName = String.valueOf(videoEventsOwner);
                        // String.valueOf turns a null owner into "null", so the message without a
                        // name is used only for an empty string.
                        AdLogger.warn(ownerName.length() != 0 ? "Omid html session error; Video events owner unknown for video creative: ".concat(ownerName) : "Omid html session error; Video events owner unknown for video creative: ");
                        return null;
                    }
                    AdSessionContext sessionContext = new AdSessionContext(partner, webView, customReferenceData, AdSessionContextType.HTML);
                    // parseViewabilityEvent never returns null, so an unknown trigger name still
                    // builds a session, with UNSPECIFIED as its impression type.
                    SessionConfiguration configuration = SessionConfiguration.create(creativeType, parseViewabilityEvent(impressionTrigger.value), impressionOwner, videoOwner);
                    // Activation is checked again right before the session is built; in this path
                    // the method throws IllegalStateException instead of returning null.
                    if (omidState.activated) {
                        return ObjectWrapper.wrap(new AdSessionImpl(configuration, sessionContext));
                    }
                    throw new IllegalStateException("Method called before OM SDK activation");
                }
            }
        }
        return null;
    }

    /**
     * Returns null when the flag is off and otherwise a constant string; the context argument does
     * not affect the result.
     */
    @Override
    public String getVersion(Context context) {
        if (!FlagsConfig.instance.flags.get(AdFlags.OMID_ENABLED).booleanValue()) {
            return null;
        }
        return "a.1.3.3-google_20200416";
    }

    /**
     * Unwraps the object and finishes it only if it is an AdSession; any other wrapped value, a
     * disabled flag, or missing activation is ignored without a log.
     */
    @Override
    public void finishSession(IObjectWrapper wrapper) {
        if (FlagsConfig.instance.flags.get(AdFlags.OMID_ENABLED).booleanValue() && omidState.activated) {
            Object unwrapped = ObjectWrapper.unwrap(wrapper);
            if (unwrapped instanceof AdSession) {
                ((AdSession) unwrapped).finish();
            }
        }
    }

    /**
     * The argument must be a JSONObject or the cast throws ClassCastException. The object is
     * logged pretty-printed with an indent of 2, and the same instance is returned.
     */
    @Override
    public Object logSignals(Object signals) throws JSONException {
        JSONObject json = (JSONObject) signals;
        AdLogger.debug("Ad request signals:");
        AdLogger.debug(json.toString(2));
        return json;
    }

    /**
     * Runs the same checks as createHtmlSession, but the partner name comes from the caller and
     * the context type is JAVASCRIPT. The video owner is parsed before any check runs.
     */
    @Override
    public IObjectWrapper createJavascriptSession(String partnerVersion, WebView webView, String videoEventsOwner, String partnerName, ImpressionTrigger impressionTrigger, CreativeFormat creativeFormat, String customReferenceData) {
        if (FlagsConfig.instance.flags.get(AdFlags.OMID_ENABLED).booleanValue()) {
            if (omidState.activated) {
                Partner partner = Partner.create(partnerName, partnerVersion);
                Owner impressionOwner = parseImpressionOwner("javascript");
                Owner videoOwner = parseImpressionOwner(videoEventsOwner);
                CreativeType creativeType = parseCreativeType(creativeFormat.value);
                Owner none = Owner.NONE;
                if (impressionOwner == none) {
                    AdLogger.warn("Omid js session error; Unable to parse impression owner: javascript");
                    return null;
                } else if (creativeType == null) {
                    AdLogger.warn("Omid js session error; Unable to parse creative type: ".concat(String.valueOf(creativeFormat)));
                    return null;
                } else if (creativeType == CreativeType.VIDEO && videoOwner == none) {
                    String ownerName = String.valueOf(videoEventsOwner);
                    AdLogger.warn(ownerName.length() != 0 ? "Omid js session error; Video events owner unknown for video creative: ".concat(ownerName) : "Omid js session error; Video events owner unknown for video creative: ");
                    return null;
                } else {
                    AdSessionContext sessionContext = new AdSessionContext(partner, webView, customReferenceData, AdSessionContextType.JAVASCRIPT);
                    SessionConfiguration configuration = SessionConfiguration.create(creativeType, parseViewabilityEvent(impressionTrigger.value), impressionOwner, videoOwner);
                    if (omidState.activated) {
                        return ObjectWrapper.wrap(new AdSessionImpl(configuration, sessionContext));
                    }
                    throw new IllegalStateException("Method called before OM SDK activation");
                }
            }
        }
        return null;
    }

    /**
     * Safe to call more than once: after the first success it returns true at once. With the flag
     * off it logs a warning and returns false, even if activation already happened.
     */
    @Override
    public boolean activate(Context context) {
        if (!FlagsConfig.instance.flags.get(AdFlags.OMID_ENABLED).booleanValue()) {
            AdLogger.warn("Omid flag is disabled");
            return false;
        } else if (omidState.activated) {
            return true;
        } else {
            Context applicationContext = context.getApplicationContext();
            ArgumentChecks.checkNotNull(applicationContext, "Application Context cannot be null");
            OmidState state = omidState;
            if (!state.activated) {
                // The flag is set before the setup steps below, so later calls see it as activated
                // even if a later step throws.
                state.activated = true;
                VolumeMonitor monitor = VolumeMonitor.getInstance();
                Objects.requireNonNull(monitor);
                // A Handler built without an explicit Looper binds to the calling thread's Looper,
                // so activate must run on a thread that has one or this constructor throws.
                Handler handler = new Handler();
                monitor.observer = new VolumeObserver(handler, applicationContext, monitor);
                ContextHolder.instance.context = applicationContext.getApplicationContext();
                WindowManager previousWindowManager = DisplayInfo.windowManager;
                // Display density and the window manager are stored in static DisplayInfo fields
                // that other code reads.
                DisplayInfo.density = applicationContext.getResources().getDisplayMetrics().density;
                DisplayInfo.windowManager = (WindowManager) applicationContext.getSystemService(Context.WINDOW_SERVICE);
                AppContextHolder.instance.context = applicationContext.getApplicationContext();
            }
            return omidState.activated;
        }
    }

    /**
     * Uses the same guard as finishSession: silently does nothing when the flag is off, activation
     * has not happened, or the wrapper does not hold an AdSession.
     */
    @Override
    public void startTracking(IObjectWrapper wrapper, View view) {
        if (FlagsConfig.instance.flags.get(AdFlags.OMID_ENABLED).booleanValue() && omidState.activated) {
            Object unwrapped = ObjectWrapper.unwrap(wrapper);
            if (unwrapped instanceof AdSession) {
                ((AdSession) unwrapped).startTracking(view);
            }
        }
    }

    /**
     * Uses the same guard as startTracking; the view is handed to the session unchanged.
     */
    @Override
    public void registerAdView(IObjectWrapper wrapper, View view) {
        if (FlagsConfig.instance.flags.get(AdFlags.OMID_ENABLED).booleanValue() && omidState.activated) {
            Object unwrapped = ObjectWrapper.unwrap(wrapper);
            if (unwrapped instanceof AdSession) {
                ((AdSession) unwrapped).registerAdView(view);
            }
        }
    }

    /**
     * Starts the session only under the same three conditions; nothing here enforces any order
     * relative to registerAdView or startTracking.
     */
    @Override
    public void startSession(IObjectWrapper wrapper) {
        if (FlagsConfig.instance.flags.get(AdFlags.OMID_ENABLED).booleanValue() && omidState.activated) {
            Object unwrapped = ObjectWrapper.unwrap(wrapper);
            if (unwrapped instanceof AdSession) {
                ((AdSession) unwrapped).start();
            }
        }
    }

    /**
     * A null provider falls back to the default provider lookup; an unknown algorithm name throws
     * NoSuchAlgorithmException in either branch.
     */
    @Override
    public Object getMessageDigest(String algorithm, Provider provider) throws NoSuchAlgorithmException {
        if (provider == null) {
            return MessageDigest.getInstance(algorithm);
        }
        return MessageDigest.getInstance(algorithm, provider);
    }

    /**
     * Matches on the string's hashCode, then confirms with equals, because different strings can
     * share a hash. Matching is case-sensitive, an unknown name returns null, and a null name
     * throws.
     */
    public static CreativeType parseCreativeType(String name) {
        int hashCode = name.hashCode();
        if (hashCode != -382745961) {
            if (hashCode != 112202875) {
                if (hashCode == 714893483 && name.equals("nativeDisplay")) {
                    return CreativeType.NATIVE_DISPLAY;
                }
            } else if (name.equals("video")) {
                return CreativeType.VIDEO;
            }
        } else if (name.equals("htmlDisplay")) {
            return CreativeType.HTML_DISPLAY;
        }
        return null;
    }

    /**
     * Same hash-then-equals matching as parseCreativeType, but an unknown name maps to
     * UNSPECIFIED, so callers never receive null.
     */
    public static ImpressionType parseViewabilityEvent(String name) {
        int hashCode = name.hashCode();
        if (hashCode != -1104128070) {
            if (hashCode != 1318088141) {
                if (hashCode == 1988248512 && name.equals("onePixel")) {
                    return ImpressionType.ONE_PIXEL;
                }
            } else if (name.equals("definedByJavascript")) {
                return ImpressionType.DEFINED_BY_JAVASCRIPT;
            }
        } else if (name.equals("beginToRender")) {
            return ImpressionType.BEGIN_TO_RENDER;
        }
        return ImpressionType.UNSPECIFIED;
    }

    /**
     * Calls equals on the literal, so a null name returns NONE instead of throwing.
     */
    public static Owner parseImpressionOwner(String name) {
        if ("native".equals(name)) {
            return Owner.NATIVE;
        }
        if ("javascript".equals(name)) {
            return Owner.JAVASCRIPT;
        }
        return Owner.NONE;
    }

    @Override
    public Object getSdkInfo() {
        MeasurementFlag flag = MeasurementFlags.flag;
        // The result comes from whatever FlagProvider.INSTANCE currently supplies.
        return FlagProvider.INSTANCE.get().value();
    }

    /**
     * Token codes 1 and 3 are handed to JsonUtils.jsonToPoint. Code 7 reads two numbers in a row
     * as x and y, each multiplied by scale: 2 and 3 with scale 1.5 give (3.0, 4.5). Any further
     * values are then skipped while hasNext is true.
     */
    @Override
    public Object readPoint(JsonReader reader, float scale) throws JsonParseException {
        int token = reader.peek();
        if (token == 1) {
            return JsonUtils.jsonToPoint(reader, scale);
        } else if (token == 3) {
            return JsonUtils.jsonToPoint(reader, scale);
        } else if (token == 7) {
            PointF point = new PointF((float) reader.nextDouble() * scale, (float) reader.nextDouble() * scale);
            while (reader.hasNext()) {
                reader.skipValue();
            }
            return point;
        } else {
            // Any other token code fails, and JsonTokens.describe names the token in the message.
            throw new IllegalArgumentException(new StringBuilder("Cannot convert json to point. Next token is ")
                    .append(JsonTokens.describe(token)).toString());
        }
    }

    /**
     * The target must implement Flushable or the cast throws ClassCastException.
     */
    @Override
    public void flush(Object target) {
        ((Flushable) target).flush();
    }

    /**
     * True only when every bit of mask is set in value. Value 0b1011 with mask 0b0011 gives true,
     * with mask 0b0110 gives false, and a mask of 0 always gives true.
     */
    public static final boolean hasFlags(int value, int mask) {
        return (value & mask) == mask;
    }

    @Override
    public Iterator iterateSplits(Splitter splitter, CharSequence input) {
        // Each call returns a new SplitIterator over the given splitter and input.
        return new SplitIterator(splitter, input);
    }
}
