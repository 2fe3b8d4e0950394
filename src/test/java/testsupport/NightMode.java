package testsupport;

import androidx.appcompat.app.AppCompatDelegate;

import java.lang.reflect.Field;
import java.util.Collection;

/** AppCompat recreates every activity it still knows on a night-mode change. */
public final class NightMode {
    private NightMode() {}

    /** Drops the activities that earlier tests in this sandbox left behind, as a fresh process would not have them. */
    public static void forgetEarlierActivities() throws ReflectiveOperationException {
        // This reads a private static field of AppCompat by name, so renaming that field breaks
        // this method with NoSuchFieldException. get(null) works because the field is static.
        Field delegates = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
        delegates.setAccessible(true);
        ((Collection<?>) delegates.get(null)).clear();
    }
}
