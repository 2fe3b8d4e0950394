// Stand-in for the Google Mobile Ads SDK's service registry (its error reporter and device helpers) under the name the merged code uses.
package core;

import android.app.KeyguardManager;
import android.content.Context;
import android.os.PowerManager;
import android.util.Log;

public final class AdServices {
    public static final AdServices INSTANCE = new AdServices();

    public final ErrorReporter errorReporter = new ErrorReporter();
    public final DeviceHelpers deviceHelpers = new DeviceHelpers();

    /** Reports SDK-internal errors: there is no reporting server here, so they are logged. */
    public static final class ErrorReporter {
        public void report(Throwable error, String tag) {
            Log.w("Ads", tag, error);
        }
    }

    public static final class DeviceHelpers {
        /** The screen is on and not locked. */
        public boolean isDeviceActive(Context context) {
            PowerManager power = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            KeyguardManager keyguard = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
            return power != null && power.isInteractive() && (keyguard == null || !keyguard.isKeyguardLocked());
        }
    }
}
