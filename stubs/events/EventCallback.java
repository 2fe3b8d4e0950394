// Stand-in for play-services-measurement's event listener callback (AppMeasurementSdk.OnEventListener.onEvent) under the name the merged code uses.
package events;

import android.os.Bundle;

public interface EventCallback {
    void onEvent(String origin, String name, Bundle params, long timestampMillis);
}
