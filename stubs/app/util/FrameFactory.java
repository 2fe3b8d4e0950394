// Stand-in for the Google Mobile Ads SDK's special banner frame under the name the merged code uses: a frame holding the ad view.
package app.util;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public final class FrameFactory {
    private FrameFactory() {}

    public static FrameLayout wrap(Context context, View adView, AdSpec spec) {
        FrameLayout frame = new FrameLayout(context);
        frame.addView(adView);
        return frame;
    }
}
