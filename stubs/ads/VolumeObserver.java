// Stand-in for the IAB OM SDK's settings observer for the media volume under the name OmidManager uses.
package ads;

import android.content.Context;
import android.database.ContentObserver;
import android.os.Handler;

public final class VolumeObserver extends ContentObserver {
    public final Context context;
    public final VolumeMonitor monitor;

    public VolumeObserver(Handler handler, Context context, VolumeMonitor monitor) {
        super(handler);
        this.context = context;
        this.monitor = monitor;
    }
}
