// Stand-in for play-services-measurement's AppMeasurementSdk core (its task queue, its registered event listeners and its link to the measurement service) under the name the merged code uses. There is no measurement service here, so measurementService stays null.
package measurement;

import android.os.Bundle;
import android.os.RemoteException;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AppMeasurementService {
    /** Each registered listener paired with the proxy that carries its events. */
    public final List<Pair<Object, EventListenerProxy>> eventListeners = new ArrayList<>();

    /** The measurement service, once connected; null here. */
    public volatile Remote measurementService;

    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    /** Queues a task on the measurement thread, in order. */
    public void execute(Runnable task) {
        executor.execute(task);
    }

    /** The calls made on the measurement service. */
    public interface Remote {
        void logEvent(String origin, String name, Bundle params, boolean fromApp) throws RemoteException;

        void registerOnMeasurementEventListener(EventListenerProxy listener) throws RemoteException;
    }
}
