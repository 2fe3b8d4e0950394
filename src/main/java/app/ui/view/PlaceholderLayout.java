/*
 * RelativeLayout subclass whose only constructor passes a null Context upward.
 */
package app.ui.view;

import android.widget.RelativeLayout;

public final class PlaceholderLayout extends RelativeLayout {

    protected PlaceholderLayout() {
        super(null);
    }

}
