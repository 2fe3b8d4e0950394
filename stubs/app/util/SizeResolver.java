// Stand-in for the Google Mobile Ads SDK's ad-size helpers (picks the size to render, gives its layout size) under the name the merged code uses.
package app.util;

import android.content.Context;
import android.widget.FrameLayout;

import java.util.List;

public final class SizeResolver {
    private SizeResolver() {}

    /** The first size that fits the screen width, or the first size if none does. */
    public static AdSize resolve(Context context, List<AdSize> sizes) {
        float density = context.getResources().getDisplayMetrics().density;
        int screenWidthDp = (int) (context.getResources().getDisplayMetrics().widthPixels / density);
        for (AdSize size : sizes) {
            if (size.width <= screenWidthDp) {
                return size;
            }
        }
        return sizes.get(0);
    }

    /** The size as layout parameters. */
    public static FrameLayout.LayoutParams toLayout(AdSize size) {
        return new FrameLayout.LayoutParams(size.width, size.height);
    }
}
