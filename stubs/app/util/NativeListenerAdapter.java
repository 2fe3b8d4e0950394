// Stand-in for the ad SDK's internal native-ad-loaded listener wrapper handed to the loader.
package app.util;

import nativead.NativeUnit;

public final class NativeListenerAdapter {
    public final NativeUnit.LoadedListener listener;

    public NativeListenerAdapter(NativeUnit.LoadedListener listener) {
        this.listener = listener;
    }
}
