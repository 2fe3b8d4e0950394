// Stand-in for the merged callback interface the library fragments implement (view attach/detach callbacks and a configured-value supplier); every callback is optional.
package config;

import android.view.View;

public interface ViewValueHook {
    default void onViewAttached(View view) {
    }

    default void onDetached() {
    }

    /** The configured value this hook supplies; none unless the implementer gives one. */
    default Object getInstance() {
        return null;
    }
}
