/*
 * Drives the settings screen under Robolectric and checks each row by the intent it starts, the
 * toast it shows or the preference and night mode it leaves behind. Activities are built and set
 * up in-process, rows are clicked, and the main looper is idled so that posted work runs before
 * the started intent is read from the activity shadow. Some tests first switch the package manager
 * to resolve only registered activities, which makes the same row take its fallback path on a
 * second click. Night mode is process-wide state, so it is reset after every test.
 */
package com.pelveno.reader.viewer.convert.image.to.pdf.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.widget.RadioButton;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.DialogFragment;

import app.media.PrefsManager;

import com.pelveno.reader.viewer.convert.image.to.pdf.MainActivity;
import com.pelveno.reader.viewer.convert.image.to.pdf.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import testsupport.MediaStandIn;
import testsupport.NightMode;

/** The settings screen: how it opens and closes, and one test per row. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    private SettingsActivity open() {
        // setup() takes the activity through create, start and resume, so its views exist and
        // click listeners are attached before any test touches them.
        return Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    /** Clicks a row and returns the intent it started. */
    private Intent click(SettingsActivity settings, int id) {
        // The looper is idled before the intent is read so that a click handler that posts its
        // work still has started the activity by then.
        settings.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
        // This yields null when the click starts nothing, for example when it shows a toast
        // instead.
        return shadowOf(settings).getNextStartedActivity();
    }

    /** Makes startActivity throw ActivityNotFoundException for intents no activity resolves. */
    private void onlyInstalledApps() {
        // After this call, every later click in the same test resolves intents only against
        // activities registered with the package manager, so store links and PDF handlers stop
        // resolving.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
    }

    /** Installs a browser for https links. */
    private void installBrowser() {
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("https");
        // Registers the browser activity and its filter, so that once only installed apps resolve,
        // an https VIEW intent still finds a handler while a market: link does not.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(browser, filter);
    }

    private String pkg() {
        return RuntimeEnvironment.getApplication().getPackageName();
    }

    @After
    public void resetNightMode() {
        // setDefaultNightMode changes static AppCompat state that outlives the activity, so
        // without this reset the theme test would leak dark or light mode into later tests.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    @Test
    public void settingsIconOnMainOpensSettingsAndBackReturns() {
        // All-files access is granted up front so that the main screen opens straight into its
        // content and the settings icon can be clicked.
        MediaStandIn.allFilesAccess(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.iv_settings_id).performClick();
        ShadowLooper.idleMainLooper();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), started.getComponent().getClassName());

        // The settings activity is built from the exact intent that main started, the way a real
        // launch would deliver it.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, started).setup().get();
        assertNotNull(settings.findViewById(R.id.theme_drawer_id));
        PrefsManager prefs = new PrefsManager(settings);
        int count = prefs.getUserActionCount();
        settings.findViewById(R.id.iv_back_press_id).performClick();
        assertTrue(settings.isFinishing());
        // The back arrow counts as one user action; the second instance below checks that the
        // system back press is counted the same way.
        assertEquals(count + 1, prefs.getUserActionCount());

        SettingsActivity again = Robolectric.buildActivity(SettingsActivity.class, started).setup().get();
        again.onBackPressed();
        assertTrue(again.isFinishing());
        assertEquals(count + 2, prefs.getUserActionCount());
    }

    @Test
    public void howToUseOpensOnboardingThatReturnsWithoutTouchingFirstInstallFlag() {
        SettingsActivity settings = open();
        Intent started = click(settings, R.id.how_to_use_drawer_id);
        assertEquals(OnBoardingScreenActivity.class.getName(), started.getComponent().getClassName());
        // Without the isFromSplash extra, onboarding runs in the mode that only closes and never
        // opens main.
        assertFalse(started.hasExtra("isFromSplash"));

        OnBoardingScreenActivity skip = Robolectric.buildActivity(OnBoardingScreenActivity.class, started).setup().get();
        skip.findViewById(R.id.tv_skip_id).performClick();
        assertTrue(skip.isFinishing());
        // Skip finishes onboarding without starting anything, so control returns to settings.
        assertNull(shadowOf(skip).getNextStartedActivity());

        OnBoardingScreenActivity next = Robolectric.buildActivity(OnBoardingScreenActivity.class, started).setup().get();
        // Onboarding has three pages: two Next clicks move to the last page and the third click,
        // now labelled Continue, ends it.
        for (int i = 0; i < 3; i++) {
            next.findViewById(R.id.tv_next_id).performClick();
            ShadowLooper.idleMainLooper();
        }
        assertTrue(next.isFinishing());
        assertNull(shadowOf(next).getNextStartedActivity());
        // Opened from settings, onboarding never writes the first-install key, so the key is
        // absent rather than false.
        assertFalse(new PrefsManager(settings).preferences.contains("getIsFirstTimeInstalled"));
    }

    @Test
    public void fileManagerPicksPdfAndOpensItInViewer() {
        SettingsActivity settings = open();
        settings.findViewById(R.id.file_manager_drawer_id).performClick();
        // The picker is started for a result, so it is read from the for-result queue rather than
        // from getNextStartedActivity.
        ShadowActivity.IntentForResult picker = shadowOf(settings).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, picker.intent.getAction());
        Intent get = picker.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, get.getAction());
        assertEquals("application/pdf", get.getType());

        Uri picked = Uri.parse("content://com.android.providers.downloads.documents/document/report.pdf");
        // Delivering RESULT_OK with a data URI acts like the user choosing that document, and the
        // activity answers by starting the viewer on that same URI.
        shadowOf(settings).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(picked));
        Intent viewer = shadowOf(settings).getNextStartedActivity();
        assertEquals(PDFViewerActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(picked, viewer.getData());
    }

    @Test
    public void setDefaultSendsPdfViewIntentOrShowsToastWhenNothingHandlesIt() {
        SettingsActivity settings = open();
        Intent view = click(settings, R.id.set_default_drawer_id);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());

        onlyInstalledApps();
        // With only installed apps resolving, no activity handles the PDF view intent, so the
        // click starts nothing and shows a toast instead.
        assertNull(click(settings, R.id.set_default_drawer_id));
        assertEquals("No app can handle this", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void themeDialogKeepsAndAppliesChoiceAndSplashAppliesItAgain() throws Exception {
        NightMode.forgetEarlierActivities();
        SettingsActivity settings = open();
        settings.findViewById(R.id.theme_drawer_id).performClick();
        ShadowLooper.idleMainLooper();
        DialogFragment dialog = (DialogFragment) settings.getSupportFragmentManager().findFragmentByTag("");
        Dialog shown = dialog.getDialog();
        assertTrue(shown.isShowing());
        // With no choice stored yet, the dialog opens with the system option checked.
        assertTrue(((RadioButton) shown.findViewById(R.id.rb_system_theme_id)).isChecked());
        assertNotNull(shown.findViewById(R.id.rb_light_theme_id));

        shown.findViewById(R.id.rb_dark_theme_id).performClick();
        ShadowLooper.idleMainLooper();
        PrefsManager prefs = new PrefsManager(RuntimeEnvironment.getApplication());
        // The test expects the dark choice to be stored as launch state 2 and the light choice as
        // 1.
        assertEquals(2, prefs.getLaunchState());
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());

        // Next start: splash applies the kept choice again.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        // Only create() runs, which is enough for the splash to read the stored choice and reapply
        // it; the reset just before shows the mode comes back from storage.
        Robolectric.buildActivity(SplashActivity.class).create();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());

        SettingsActivity light = open();
        light.findViewById(R.id.theme_drawer_id).performClick();
        ShadowLooper.idleMainLooper();
        Dialog lightDialog = ((DialogFragment) light.getSupportFragmentManager().findFragmentByTag("")).getDialog();
        // A newly opened dialog reflects the stored dark choice rather than the system default.
        assertTrue(((RadioButton) lightDialog.findViewById(R.id.rb_dark_theme_id)).isChecked());
        lightDialog.findViewById(R.id.rb_light_theme_id).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, prefs.getLaunchState());
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void shareAppSendsStoreLink() {
        Intent chooser = click(open(), R.id.share_app_drawer_id);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // The shared text is the app's name followed by its store listing for this package, so it
        // follows whatever package name the build uses.
        assertEquals("Pdf Reader App https://play.google.com/store/apps/details?id=" + pkg(),
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void privacyPolicyViewsPolicyUrl() {
        Intent view = click(open(), R.id.privacy_policy_drawer_id);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("https://privacy.example/privacy-policy.html"), view.getData());
    }

    @Test
    public void rateUsOpensStoreOrWebListing() {
        SettingsActivity settings = open();
        // By default every intent resolves, so the market: link is started directly.
        assertEquals(Uri.parse("market://details?id=" + pkg()), click(settings, R.id.rate_us_drawer_id).getData());

        onlyInstalledApps();
        installBrowser();
        // Once the market: link no longer resolves and a browser handles https, the row falls back
        // to the web listing of the same package.
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=" + pkg()),
                click(settings, R.id.rate_us_drawer_id).getData());
    }

    @Test
    public void suggestSendsFeedbackMail() {
        Intent chooser = click(open(), R.id.suggest_drawer_id);
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // The mail goes out as SENDTO with a mailto: URI, wrapped in a chooser.
        assertEquals("mailto", mail.getData().getScheme());
    }

    @Test
    public void moreAppsSearchesPublisherInStoreOrWeb() {
        SettingsActivity settings = open();
        String account = settings.getString(R.string.account_name);
        // The publisher search uses the account name from string resources, so both the store and
        // the web form follow that resource.
        assertEquals(Uri.parse("market://search?q=pub:" + account), click(settings, R.id.more_apps_drawer_id).getData());

        onlyInstalledApps();
        installBrowser();
        assertEquals(Uri.parse("https://play.google.com/store/apps/developer?id=" + account),
                click(settings, R.id.more_apps_drawer_id).getData());
    }
}
