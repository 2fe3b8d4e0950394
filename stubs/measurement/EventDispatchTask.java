// Stand-in for play-services-measurement's queued logEvent task under the name the merged code uses: it hands the event to the measurement service, if one is connected.
package measurement;

import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

public final class EventDispatchTask implements Runnable {
    public final AppMeasurementService service;
    public final String origin;
    public final String name;
    public final Bundle params;
    public final boolean fromApp;

    public EventDispatchTask(AppMeasurementService service, String origin, String name, Bundle params, boolean fromApp) {
        this.service = service;
        this.origin = origin;
        this.name = name;
        this.params = params;
        this.fromApp = fromApp;
    }

    @Override
    public void run() {
        AppMeasurementService.Remote remote = service.measurementService;
        if (remote == null) {
            return;
        }
        try {
            remote.logEvent(origin, name, params, fromApp);
        } catch (RemoteException e) {
            Log.w("FA", "Failed to log event", e);
        }
    }
}
