/*
 * Declares a bridge that is initialized with a Context and reports a version string. It builds
 * sessions around a WebView and hands them back as IObjectWrapper handles. The two creation
 * methods differ only in the extra partnerName argument.
 */
package app.util;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import com.google.android.gms.dynamic.IObjectWrapper;

/**
 * Creates, starts, finishes and registers views on sessions referred to through IObjectWrapper
 * values.
 */
public interface AdSessionBridge {
    boolean initialize(Context context);

    String getVersion(Context context);

    void finishSession(IObjectWrapper handle);

    void startSession(IObjectWrapper handle);

    void registerView(IObjectWrapper handle, View view);

    void addObstruction(IObjectWrapper handle, View view);

    IObjectWrapper createSession(String partnerVersion, WebView webView, String videoEventsOwner, SessionOwner owner, SessionKind kind, String customReferenceData);

    IObjectWrapper createSessionWithUrl(String partnerVersion, WebView webView, String videoEventsOwner, String partnerName, SessionOwner owner, SessionKind kind, String customReferenceData);
}
