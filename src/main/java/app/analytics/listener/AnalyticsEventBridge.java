/*
 * Forwards events to a measurement service and registers listeners with it. logEvent queues an
 * EventDispatchTask through service.execute. addEventListener stores each new listener paired with
 * an EventListenerProxy in the service's shared eventListeners list while holding that list's
 * lock. It then registers the proxy directly when measurementService is set. If there is no such
 * service, or the direct call throws, it queues an EventRegistrationTask instead.
 */
package app.analytics.listener;

import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.NetworkOnMainThreadException;
import android.os.RemoteException;
import android.util.Log;
import android.util.Pair;

import measurement.AppMeasurementService;
import measurement.EventDispatchTask;
import measurement.EventListenerProxy;
import measurement.EventRegistrationTask;

import events.EventCallback;

public final class AnalyticsEventBridge {

    public final AppMeasurementService service;

    public AnalyticsEventBridge(AppMeasurementService service) {
        this.service = service;
    }

    /** Sends an event to app measurement. */
    public void logEvent(String origin, String name, Bundle bundle) {
        service.execute(new EventDispatchTask(service, origin, name, bundle, true));
    }

    /**
     * Registers an event listener with app measurement to receive callbacks. A listener that is
     * already registered is ignored.
     *
     * @param listener An {@link OnEventListener} to be registered.
     */
    public void addEventListener(OnEventListener listener) {
        EventListenerProxy proxy;
        // The duplicate check and the add run under one lock on the shared list, so no other code
        // that holds this lock can insert between them.
        synchronized (service.eventListeners) {
            for (int i = 0; i < service.eventListeners.size(); i++) {
                // Duplicates are matched with equals on the listener, the first element of each
                // pair; the stored proxy is not compared.
                if (listener.equals(((Pair) service.eventListeners.get(i)).first)) {
                    Log.w("FA", "OnEventListener already registered.");
                    return;
                }
            }
            proxy = new EventListenerProxy(listener);
            service.eventListeners.add(new Pair(listener, proxy));
        }
        // This runs after the lock is released, so the remote call does not block others that use
        // the list.
        if (service.measurementService != null) {
            try {
                service.measurementService.registerOnMeasurementEventListener(proxy);
                // Returning here skips the queued fallback. Any of the caught exceptions falls
                // through to it.
                return;
            } catch (RemoteException | BadParcelableException | IllegalArgumentException | IllegalStateException | NetworkOnMainThreadException | NullPointerException | SecurityException | UnsupportedOperationException e) {
                Log.w("FA", "Failed to register event listener on calling thread. Trying again on the dynamite thread.");
            }
        }
        // Fall back to registering through a queued task.
        service.execute(new EventRegistrationTask(service, proxy));
    }

    public interface OnEventListener extends EventCallback {
    }
}
