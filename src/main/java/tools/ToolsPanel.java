package tools;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

/**
 * A tools panel that opens the images-to-PDF screen through its launcher after the ad gate.
 */
public final class ToolsPanel {
    public final Context context;
    /**
     * Activity result launchers must be registered before their owner is started, so this arrives
     * already registered.
     */
    public final ActivityResultLauncher<Intent> launcher;

    public ToolsPanel(Context context, ActivityResultLauncher<Intent> launcher) {
        this.context = context;
        this.launcher = launcher;
    }

    public static final class Holder {
        public static final int ID = 0;
    }
}
