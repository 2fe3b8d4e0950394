package app.media;

import android.content.Context;
import android.widget.Toast;

/**
 * Small helpers shared by the app's screens.
 */
public final class AppUtils {

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
