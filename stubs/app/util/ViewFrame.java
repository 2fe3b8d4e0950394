// Stand-in for the Google Mobile Ads SDK's plain banner frame (holds the ad view with the layout its config gives) under the name the merged code uses.
package app.util;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public final class ViewFrame extends FrameLayout {
    public ViewFrame(Context context, View adView, FrameLayout.LayoutParams params) {
        super(context);
        addView(adView, params);
    }
}
