package app.util;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import wrapper.ObjectHandle;

/**
 * Creates, starts, finishes and registers views on sessions referred to through ObjectHandle
 * values.
 */
public interface AdSessionBridge {
    boolean initialize(Context context);

    String getVersion(Context context);

    void finishSession(ObjectHandle handle);

    void startSession(ObjectHandle handle);

    void registerView(ObjectHandle handle, View view);

    void addObstruction(ObjectHandle handle, View view);

    ObjectHandle createSession(String partnerVersion, WebView webView, String videoEventsOwner, SessionOwner owner, SessionKind kind, String customReferenceData);

    ObjectHandle createSessionWithUrl(String partnerVersion, WebView webView, String videoEventsOwner, String partnerName, SessionOwner owner, SessionKind kind, String customReferenceData);
}
