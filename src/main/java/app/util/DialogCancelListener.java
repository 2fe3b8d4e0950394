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

    public DialogCancelListener(RequestStore requestStore, String str, EventSink sink, Activity activity, EventTrace trace, DismissCallback dismissCallback) {
        this.store = requestStore;
        this.requestId = str;
        this.eventSink = sink;
        this.activity = activity;
        this.eventTrace = trace;
        this.callback = dismissCallback;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        RequestStore requestStore = this.store;
        String str = this.requestId;
        EventSink sink = this.eventSink;
        Activity activity = this.activity;
        EventTrace trace = this.eventTrace;
        DismissCallback dismissCallback = this.callback;
        requestStore.remove(str);
        // The dismiss is recorded only when a sink exists; the callback runs whether or not it was
        // recorded.
        if (sink != null) {
            HashMap hashMap = new HashMap();
            hashMap.put("dialog_action", "dismiss");
            NotificationTracker.recordAction(activity, sink, trace, requestStore, str, "dialog_click", hashMap);
        }
        if (dismissCallback != null) {
            dismissCallback.onDismissed();
        }
    }
}
