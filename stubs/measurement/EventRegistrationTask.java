// Stand-in for play-services-measurement's queued listener registration under the name the merged code uses: it registers the proxy with the measurement service, if one is connected.
package measurement;

import android.os.RemoteException;
import android.util.Log;

public final class EventRegistrationTask implements Runnable {
    public final AppMeasurementService service;
    public final EventListenerProxy proxy;

    public EventRegistrationTask(AppMeasurementService service, EventListenerProxy proxy) {
        this.service = service;
        this.proxy = proxy;
    }

    @Override
    public void run() {
        AppMeasurementService.Remote remote = service.measurementService;
        if (remote == null) {
            return;
        }
        try {
            remote.registerOnMeasurementEventListener(proxy);
        } catch (RemoteException e) {
            Log.w("FA", "Failed to register event listener", e);
        }
    }
}
