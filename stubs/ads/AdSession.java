// Stand-in for the IAB OM SDK's AdSession under the name OmidManager uses.
package ads;

import android.view.View;

public abstract class AdSession {
    public abstract void start();

    public abstract void finish();

    public abstract void registerAdView(View view);

    public abstract void startTracking(View view);
}
