package com.pelveno.reader.viewer.convert.image.to.pdf;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import java.time.Duration;

import testsupport.MediaStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * Starts the app as a device would: the manifest's launcher activity, then each activity that the running one
 * starts, with the main looper running (delayed posts included). Prints each screen's visible texts and saves a
 * screenshot of each under target/screenshots. On onboarding it presses Next, then Continue.
 *
 *   mvn -q test -Dtest=LaunchApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        MediaStandIn.register();
        // Environment.isExternalStorageManager() (main screen) reads the first external dir, unset by Robolectric
        ShadowEnvironment.addExternalDir(Environment.getExternalStorageDirectory().getPath());
        Context context = ApplicationProvider.getApplicationContext();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        int screen = 0;
        // Stops after 12 screens, so an app that keeps starting activities cannot loop forever.
        while (intent != null && screen < 12) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            // One second of main-looper time lets delayed posts, such as a splash timer, run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            show(activity, ++screen);
            intent = shadowOf(activity).getNextStartedActivity();
            // Gives each screen up to 14 more rounds. Each round presses Next if it is shown and
            // runs the looper for a second, until something is started.
            for (int second = 1; second < 15 && intent == null; second++) {
                boolean pressed = pressNext(activity);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                intent = shadowOf(activity).getNextStartedActivity();
                // A press that started nothing changed this screen, for example to the next
                // onboarding page, so that screen is shown too.
                if (pressed && intent == null) show(activity, ++screen);
            }
            if (intent != null) System.out.println("started: " + intent);
        }
    }

    private static boolean pressNext(Activity activity) {
        // The id is looked up by name, so this compiles without it. A result of 0 means no such id
        // exists.
        int id = activity.getResources().getIdentifier("tv_next_id", "id", activity.getPackageName());
        View next = id == 0 ? null : activity.findViewById(id);
        // Counts only a shown Next. performClick is false when no listener took the click.
        return next != null && next.isShown() && next.performClick();
    }

    private static void show(Activity activity, int screen) throws Exception {
        System.out.println("== screen " + screen + ": " + activity.getClass().getSimpleName());
        System.out.print(Screens.visibleTexts(activity.getWindow().getDecorView()));
        System.out.println("screenshot: " + Screens.savePng(activity, screen + "-" + activity.getClass().getSimpleName()));
    }
}
