/*
 * Runs the start-up chain under Robolectric: the splash screen with its remote-config fetch and
 * timeout, the choice between onboarding and main based on the first-install flag, and
 * onboarding's paging and exit paths. Every test reads and writes the app's own SharedPreferences
 * file to set up or verify that flag and the copied config values. A static hook on the config
 * continuation can make the fetch fail; it is cleared after each test so that later tests fetch
 * normally. Time is advanced only through the main looper shadow, so waits such as the
 * twelve-second timeout pass instantly.
 */
package com.pelveno.reader.viewer.convert.image.to.pdf.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.pelveno.reader.viewer.convert.image.to.pdf.MainActivity;
import com.pelveno.reader.viewer.convert.image.to.pdf.R;
import com.pelveno.reader.viewer.convert.image.to.pdf.utils.DotsIndicator;

import java.io.IOException;
import java.time.Duration;

import configstore.FetchIfExpiredContinuation;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The start-up chain: splash (consent, remote config, ad gate) to onboarding or main, and onboarding itself. */
@RunWith(RobolectricTestRunner.class)
public class StartUpTest {
    /**
     * The application context gives the tests access to the same preferences file the activities
     * use, without needing an activity.
     */
    private final Context context = ApplicationProvider.getApplicationContext();

    private SharedPreferences prefs() {
        // The preferences file is named after the app_name string, so the tests must open it the
        // same way to see the flags the activities write.
        return context.getSharedPreferences(context.getString(R.string.app_name), Context.MODE_PRIVATE);
    }

    @After
    public void clearFetchFailure() {
        // fetchFailure is static and survives between tests, so it is cleared to keep one test's
        // failing fetch out of the next.
        FetchIfExpiredContinuation.fetchFailure = null;
    }

    @Test
    public void firstRunGoesFromSplashToOnboardingWithoutWaitingForTheTimeout() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Idling runs the posted fetch completion, so the splash moves on as soon as config
        // arrives instead of waiting for its timeout.
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(OnBoardingScreenActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isFromSplash", false));
        assertTrue(splash.isFinishing());
        // remote config defaults were copied into prefs
        assertEquals(3, prefs().getInt("getAdCounter1212", 0));
        assertTrue(prefs().getBoolean("getIsShowAd123", false));
        assertEquals(2, prefs().getInt("setUserFirebaseActionCounter1212", 0));
    }

    @Test
    public void returningUserGoesFromSplashToMain() {
        // commit() writes synchronously, so the flag is stored before the splash reads it.
        prefs().edit().putBoolean("getIsFirstTimeInstalled", false).commit();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashMovesOnAfterTwelveSecondsWhenRemoteConfigFails() {
        FetchIfExpiredContinuation.fetchFailure = new IOException("no network");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // With the fetch failing, eleven seconds of looper time are not enough for the splash to
        // move on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertNull(shadowOf(splash).getNextStartedActivity());

        // One more second brings the total to twelve, the splash timeout fires, and the first-run
        // path still leads to onboarding.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(OnBoardingScreenActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void onboardingPagesThenContinueClearsTheFirstInstallFlagAndOpensMain() {
        Intent intent = new Intent(context, OnBoardingScreenActivity.class).putExtra("isFromSplash", true);
        ActivityController<OnBoardingScreenActivity> controller = Robolectric.buildActivity(OnBoardingScreenActivity.class, intent).setup();
        OnBoardingScreenActivity activity = controller.get();
        ViewPager2 pager = activity.findViewById(R.id.vp_tutorial_id);
        Button next = activity.findViewById(R.id.tv_next_id);
        TextView title = activity.findViewById(R.id.tv_title_id);
        TextView text = activity.findViewById(R.id.tv_tutorial_txt_id);
        DotsIndicator dots = activity.findViewById(R.id.dots_indicator);
        // One dot per page, so three dots means three onboarding pages.
        assertEquals(3, dots.getChildCount());

        for (int page = 0; page < 3; page++) {
            // Idling on each pass lets the pager's page-change callback update the title, text,
            // dots and button label before they are checked.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(page, pager.getCurrentItem());
            assertEquals(activity.getString(activity.tutorialTitles[page]), title.getText().toString());
            assertEquals(activity.getString(activity.tutorialTexts[page]), text.getText().toString());
            assertEquals(page, dots.getCurrentDot());
            assertEquals(activity.getString(page == 2 ? R.string.continue11 : R.string.next), next.getText().toString());
            // The last page is not clicked inside the loop, because that click is Continue and is
            // checked separately after the back press.
            if (page < 2) next.performClick();
        }
        activity.onBackPressed();
        // When opened from the splash, back is swallowed, so the only way out is Continue.
        assertFalse(activity.isFinishing());

        next.performClick();
        // getBoolean defaults to true here, so false proves that Continue actually wrote the flag.
        assertFalse(prefs().getBoolean("getIsFirstTimeInstalled", true));
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void onboardingSkipWithoutSplashOnlyCloses() {
        OnBoardingScreenActivity activity = Robolectric.buildActivity(OnBoardingScreenActivity.class).setup().get();
        activity.findViewById(R.id.tv_skip_id).performClick();
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // The default of true means the flag was never written: onboarding opened without the
        // splash extra leaves first-run state alone.
        assertTrue(prefs().getBoolean("getIsFirstTimeInstalled", true));
    }
}
