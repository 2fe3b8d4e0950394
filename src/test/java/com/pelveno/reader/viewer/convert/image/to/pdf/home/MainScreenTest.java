/*
 * Starts MainActivity under Robolectric with chosen preferences and access flags. It checks the
 * toolbar, bottom tabs and back handling, the two storage-permission paths, the exit sheet, the
 * native ad frame and the update check on resume. Each test sets preferences and allFilesAccess
 * before start(), so they are in place when the activity is created. start() then idles the main
 * looper, so pending fragment transactions and posted work finish before any check.
 */
package com.pelveno.reader.viewer.convert.image.to.pdf.home;

import static testsupport.MediaStandIn.allFilesAccess;
import static com.pelveno.reader.viewer.convert.image.to.pdf.home.HomeTestSupport.list;
import static com.pelveno.reader.viewer.convert.image.to.pdf.home.HomeTestSupport.pdf;
import static com.pelveno.reader.viewer.convert.image.to.pdf.home.HomeTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import app.dialog.ExitDialogFragment;
import app.dialog.StoragePermissionSheet;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.pelveno.reader.viewer.convert.image.to.pdf.MainActivity;
import com.pelveno.reader.viewer.convert.image.to.pdf.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import testsupport.MediaStandIn;

/** The main screen's toolbar, tabs, storage access, exit sheet, native ad frame and update check. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private final Context context = ApplicationProvider.getApplicationContext();

    private SharedPreferences prefs() {
        return context.getSharedPreferences(context.getString(R.string.app_name), Context.MODE_PRIVATE);
    }

    @Before
    public void mediaStore() {
        // Only registration is shared. Each test sets all-files access itself, because the storage
        // test needs it off at first.
        MediaStandIn.register();
    }

    private MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private int iconRes(ImageView view) {
        // Identifies a drawable by the resource it was created from, so icons can be compared by
        // id.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void toolbarTabsAndStoredStyleIcon() {
        allFilesAccess(true);
        // commit() writes synchronously, so the stored style 3 is present when the activity starts
        // and the grid_3 icon is shown.
        prefs().edit().putInt("setLayoutManagerStyle", 3).commit();
        MainActivity activity = start();

        assertEquals("PDF Reader", ((TextView) activity.findViewById(R.id.tv_toolbar_text_id)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_sort_style_id).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_settings_id).getVisibility());
        assertEquals(R.drawable.icon_grid_3, iconRes(activity.findViewById(R.id.iv_list_style_id)));

        BottomNavigationView nav = activity.findViewById(R.id.bottom_nav_view);
        assertEquals(3, nav.getMenu().size());
        assertEquals(R.id.home_nav_id, activity.navController.getCurrentDestination().getId());
        activity.findViewById(R.id.favorite_nav_id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.favorite_nav_id, activity.navController.getCurrentDestination().getId());
        activity.findViewById(R.id.tools_nav_id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.tools_nav_id, activity.navController.getCurrentDestination().getId());
        // back on another tab returns to Home
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.home_nav_id, activity.navController.getCurrentDestination().getId());
        // Back on Home opens the exit sheet instead, as the exit-sheet test shows; back here does
        // not finish the activity.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void storageSheetAsksForAllFilesAccessAndHomeReloadsOnceGranted() throws Exception {
        // Access is off at start, so the sheet appears and Home stays empty even though report.pdf
        // exists.
        allFilesAccess(false);
        pdf("report.pdf", 2000, 1_700_000_000_000L);
        MainActivity activity = start();
        Fragment sheet = activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof StoragePermissionSheet).findFirst().orElse(null);
        assertTrue(sheet != null && sheet.isAdded());
        assertEquals(0, list(activity).getAdapter().getItemCount());

        sheet.requireView().findViewById(R.id.allow_btn_id).performClick();
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, request.getAction());
        assertEquals("package:" + context.getPackageName(), request.getDataString());

        // Access is turned on before the result arrives. The result is RESULT_CANCELED, yet Home
        // still loads the file, so the reload follows the access state, not the result code.
        allFilesAccess(true);
        shadowOf(activity).receiveResult(request, Activity.RESULT_CANCELED, null);
        waitUntil(() -> list(activity).getAdapter().getItemCount() == 1);
        // The sheet is dismissed once access is granted.
        assertFalse(sheet.isAdded());
    }

    @Test
    public void deniedStoragePermissionShowsTheDialog() {
        allFilesAccess(true);
        MainActivity activity = start();
        String[] asked = {android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE};
        // Request code 1 with both storage permissions denied shows a dialog, and cancel only
        // dismisses it.
        activity.onRequestPermissionsResult(1, asked, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.cancel_btn_id).performClick();
        assertFalse(dialog.isShowing());

        activity.onRequestPermissionsResult(1, asked, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        // A second denial shows the dialog again, and okay opens this app's details settings page.
        ShadowDialog.getLatestDialog().findViewById(R.id.okay_btn_id).performClick();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + context.getPackageName(), settings.getDataString());
    }

    private ExitDialogFragment exitSheet(MainActivity activity) {
        // Back on Home opens ExitDialogFragment; the helper returns null if none is found.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        return (ExitDialogFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ExitDialogFragment).findFirst().orElse(null);
    }

    @Test
    public void backOnHomeShowsTheExitSheet() {
        allFilesAccess(true);
        MainActivity activity = start();
        ExitDialogFragment sheet = exitSheet(activity);
        sheet.requireView().findViewById(R.id.cancel_btn_id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());

        exitSheet(activity).requireView().findViewById(R.id.okay_btn_id).performClick();
        // okay finishes the activity at once, without idling.
        assertTrue(activity.isFinishing());

        // A fresh activity is needed because the first one is already finishing. Setting a rating
        // of 3 on its exit sheet finishes it too.
        MainActivity rated = start();
        ((RatingBar) exitSheet(rated).requireView().findViewById(R.id.rating_bar_id)).setRating(3f);
        assertTrue(rated.isFinishing());
    }

    @Test
    public void nativeAdFrameStaysEmptyWithoutAnAdAndHiddenWhenAdsAreOff() {
        allFilesAccess(true);
        prefs().edit().putBoolean("getIsNativeAdShowAB", true).commit();
        MainActivity withAds = start();
        FrameLayout frame = withAds.findViewById(R.id.fl_native_ad);
        // With native ads switched on, the frame is present but has no children while no ad is
        // loaded, and the purchase flag stays false.
        assertEquals(0, frame.getChildCount());
        assertFalse(prefs().getBoolean("setAppPurchased12", false));

        prefs().edit().putBoolean("getIsNativeAdShowAB", false).commit();
        // With the flag off, the frame is hidden.
        assertEquals(View.GONE, start().findViewById(R.id.fl_native_ad).getVisibility());
    }

    @Test
    public void updateCheckOnCreateAndResumeShowsNothing() {
        allFilesAccess(true);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Pause then resume repeats the check that runs on create; neither leads to a started
        // activity or to finishing.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
        assertFalse(controller.get().isFinishing());
    }
}
