// Stand-in for the shortened name of androidx.appcompat.app.AppCompatDelegate's night-mode setter; hands on to it.
package appcompat;

import androidx.appcompat.app.AppCompatDelegate;

public final class NightModeDelegate {
    private NightModeDelegate() {}

    public static void setDefaultNightMode(int mode) {
        AppCompatDelegate.setDefaultNightMode(mode);
    }
}
