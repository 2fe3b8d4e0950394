/*
 * Gathers navigation XML support and small helpers behind one class: static attribute-id tables
 * for action, argument, deep-link, graph and navigator elements, XmlPullParser checks for tags and
 * attributes, a dispatcher for method calls inside a script scope, and a router for coroutine
 * exceptions. The static helpers share no state and can be called in any order. As a ViewValueHook
 * its attach and detach callbacks do nothing, and as a ResultProvider it returns what the shared
 * ValueFactory builds.
 */
package navigation.graph;

import android.view.View;

import com.pelveno.reader.viewer.convert.image.to.pdf.R;

import config.ViewValueHook;
import config.ConfigHolder;
import config.ConfigRegistry;

import kotlin.coroutines.CoroutineContext;

import app.parcel.MixedHelpers;
import kotlinx.coroutines.CoroutineExceptionHandler;
import app.parcel.CoroutineExceptionUtils;

import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import provider.ResultProvider;

import script.ArgumentValidator;
import script.EvaluationScope;
import script.FunctionValue;
import script.JsValue;
import script.MethodCall;
import script.ValueFactory;
import script.ValueResolver;

public class NavigationHelper implements ViewValueHook, ResultProvider {

    public NavigationHelper() {}

    public static Thread lastThread;
    /**
     * Each array's order fixes the index at which a TypedArray obtained with it returns that
     * attribute, so in navActionAttrs the android id is index 0 and destination index 1;
     * reordering entries shifts every index read against the array.
     */
    public static final int[] navActionAttrs = {android.R.attr.id, R.attr.destination, R.attr.enterAnim, R.attr.exitAnim,
            R.attr.launchSingleTop, R.attr.popEnterAnim, R.attr.popExitAnim, R.attr.popUpTo, R.attr.popUpToInclusive,
            R.attr.popUpToSaveState, R.attr.restoreState};
    public static final int[] navArgumentAttrs = {android.R.attr.name, android.R.attr.defaultValue, R.attr.argType, R.attr.nullable};
    public static final int[] navDeepLinkAttrs = {android.R.attr.autoVerify, R.attr.action, R.attr.mimeType, R.attr.uri};
    public static final int[] navGraphAttrs = {R.attr.startDestination};
    public static final int[] navigatorAttrs = {android.R.attr.label, android.R.attr.id, R.attr.route};
    public static final NavigationHelper instance = new NavigationHelper();

    /**
     * A name found in the scope is called first, so a scope entry named hasOwnProperty hides the
     * built-in check. A scope entry that is not a FunctionValue throws IllegalArgumentException,
     * as does any unknown name other than hasOwnProperty, and a value that is not a MethodCall
     * fails the cast.
     */
    public static JsValue invokeMethod(
            EvaluationScope evaluationScope,
            JsValue value,
            ValueResolver valueResolver,
            List args) {
        MethodCall methodCall = (MethodCall) value;
        if (evaluationScope.has(methodCall.name)) {
            JsValue jsValueResolve = evaluationScope.get(methodCall.name);
            if (!(jsValueResolve instanceof FunctionValue)) {
                throw new IllegalArgumentException(
                        String.format("%s is not a function", methodCall.name));
            }
            return ((FunctionValue) jsValueResolve).call(valueResolver, args);
        }
        if (!"hasOwnProperty".equals(methodCall.name)) {
            throw new IllegalArgumentException(
                    String.format("Object has no function %s", methodCall.name));
        }
        // The argument count is checked against 1 before the first element is read, and the cast
        // on the next line needs args to be an ArrayList; if that argument resolves to "x", the
        // result is TRUE only when the scope has "x".
        ArgumentValidator.checkArgCount("hasOwnProperty", 1, args);
        return evaluationScope.has(valueResolver.resolve((JsValue) ((ArrayList) args).get(0)).asString())
                ? JsValue.TRUE
                : JsValue.FALSE;
    }

    /**
     * Attributes are scanned in order and the first whose local name equals attributeName exactly
     * wins; null comes back when none matches or the element has no attributes, and namespaces are
     * not compared.
     */
    public static String getAttributeValueOrNull(XmlPullParser xmlPullParser, String attributeName) {
        int attributeCount = xmlPullParser.getAttributeCount();
        for (int i = 0; i < attributeCount; i++) {
            if (xmlPullParser.getAttributeName(i).equals(attributeName)) {
                return xmlPullParser.getAttributeValue(i);
            }
        }
        return null;
    }

    public static boolean isEndTag(XmlPullParser xmlPullParser, String tagName)
            throws XmlPullParserException {
        // The event type is tested first, so the name is only compared when the parser sits on an
        // end tag; a matching name on a start tag gives false.
        return xmlPullParser.getEventType() == XmlPullParser.END_TAG && xmlPullParser.getName().equals(tagName);
    }

    public static boolean isStartTag(XmlPullParser xmlPullParser, String tagName)
            throws XmlPullParserException {
        return xmlPullParser.getEventType() == XmlPullParser.START_TAG && xmlPullParser.getName().equals(tagName);
    }

    /**
     * The exception reaches the context's CoroutineExceptionHandler when one is present; when
     * there is none, or when that handler itself throws, it goes to
     * CoroutineExceptionUtils.handleCoroutineException instead.
     */
    public static final void handleCoroutineException(
            CoroutineContext coroutineContext, Throwable exception) {
        try {
            CoroutineExceptionHandler coroutineExceptionHandler =
                    coroutineContext.get(CoroutineExceptionHandler.Key);
            if (coroutineExceptionHandler != null) {
                coroutineExceptionHandler.handleException(coroutineContext, exception);
                return;
            }
        } catch (Throwable handlerException) {
            // If the handler rethrows the very exception it was given, that exception is passed on
            // alone; any other failure is wrapped with the handler's error as cause and the
            // original attached as suppressed, so both reach the fallback.
            if (exception != handlerException) {
                RuntimeException runtimeException =
                        new RuntimeException(
                                "Exception while trying to handle coroutine exception", handlerException);
                MixedHelpers.addSuppressedSafely(runtimeException, exception);
                exception = runtimeException;
            }
            CoroutineExceptionUtils.handleCoroutineException(coroutineContext, exception);
            return;
        }
        CoroutineExceptionUtils.handleCoroutineException(coroutineContext, exception);
    }

    @Override
    public void onDetached() {}

    @Override
    public void onViewAttached(View view) {}

    @Override
    public Object getResult() {
        ConfigHolder configHolder = ConfigRegistry.holder;
        ValueFactory valueFactory = ValueFactory.factory;
        return valueFactory.create().build();
    }
}
