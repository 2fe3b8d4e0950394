/*
 * Handles the cancellation of a dialog tied to a stored request. It drops the request from the
 * RequestStore, then reports a dismiss action through NotificationTracker when an event sink
 * exists. Last, it notifies an optional DismissCallback.
 */
package app.util;

import android.app.Activity;
import android.content.DialogInterface;

import overlay.DismissCallback;

import java.util.HashMap;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {

    public final RequestStore store;

    public final String requestId;
    public final EventSink eventSink;
    public final Activity activity;
    public final EventTrace eventTrace;
    public final DismissCallback callback;

    public DialogCancelListener(RequestStore requestStore, String requestId, EventSink sink, Activity activity, EventTrace trace, DismissCallback dismissCallback) {
        this.store = requestStore;
        this.requestId = requestId;
        this.eventSink = sink;
        this.activity = activity;
        this.eventTrace = trace;
        this.callback = dismissCallback;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        RequestStore requestStore = this.store;
        String requestId = this.requestId;
        EventSink sink = this.eventSink;
        Activity activity = this.activity;
        EventTrace trace = this.eventTrace;
        DismissCallback dismissCallback = this.callback;
        // The request is removed before any reporting or callback runs, so it is gone even when
        // the sink and the callback are both null.
        requestStore.remove(requestId);
        if (sink != null) {
            HashMap details = new HashMap();
            details.put("dialog_action", "dismiss");
            // Reported as a dialog_click event whose details mark the action as a dismiss.
            NotificationTracker.recordAction(activity, sink, trace, requestStore, requestId, "dialog_click", details);
        }
        // The callback is optional; when it is null, the cancel ends after the removal and the
        // report.
        if (dismissCallback != null) {
            dismissCallback.onDismissed();
        }
    }
}
