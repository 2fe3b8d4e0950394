/*
 * Checks the Home tab against PDFs written to shared Documents. startWithTwoPdfs() writes a newer,
 * smaller new.pdf and an older, larger old.pdf, starts MainActivity and waits for two rows. Most
 * tests then drive one feature and read the row names back through shownNames(). Style and sort
 * choices go straight into LayoutStyleListener and SortingChangeListener built on the
 * HomeFragment, and their effect is read from the RecyclerView and from the SharedPreferences
 * named after R.string.app_name. The viewer is reached both from the search dialog and from a row
 * tap, whose activity result then edits the list.
 */
package com.pelveno.reader.viewer.convert.image.to.pdf.home;

import static testsupport.MediaStandIn.allFilesAccess;
import static com.pelveno.reader.viewer.convert.image.to.pdf.home.HomeTestSupport.home;
import static com.pelveno.reader.viewer.convert.image.to.pdf.home.HomeTestSupport.list;
import static com.pelveno.reader.viewer.convert.image.to.pdf.home.HomeTestSupport.pdf;
import static com.pelveno.reader.viewer.convert.image.to.pdf.home.HomeTestSupport.shownNames;
import static com.pelveno.reader.viewer.convert.image.to.pdf.home.HomeTestSupport.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import app.dialog.SortBottomSheet;
import app.dialog.StyleDialog;

import com.pelveno.reader.viewer.convert.image.to.pdf.MainActivity;
import com.pelveno.reader.viewer.convert.image.to.pdf.R;
import com.pelveno.reader.viewer.convert.image.to.pdf.activities.PDFViewerActivity;
import com.pelveno.reader.viewer.convert.image.to.pdf.fragments.homefrag.HomeFragment;

import home.ui.LayoutStyleListener;
import home.ui.SortingChangeListener;

import java.util.Calendar;
import java.util.TimeZone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import testsupport.MediaStandIn;

/** Home's PDF list from MediaStore, list style, sort, search and open. */
@RunWith(RobolectricTestRunner.class)
public class HomeListTest {
    private final Context context = ApplicationProvider.getApplicationContext();

    /**
     * This is the preferences file whose layout and sort keys the tests read back after each
     * choice.
     */
    private SharedPreferences prefs() {
        return context.getSharedPreferences(context.getString(R.string.app_name), Context.MODE_PRIVATE);
    }

    private static long day(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
        // clear() zeroes every field first, so only the date and 12:00 are set and seconds and
        // milliseconds are zero. The month is the zero-based Calendar constant: day(2024,
        // Calendar.MARCH, 1) is noon of 1 March 2024 in the default zone.
        calendar.clear();
        calendar.set(year, month, day, 12, 0);
        return calendar.getTimeInMillis();
    }

    @Before
    public void mediaStore() {
        // Runs before each test, so every activity is built after registration and with all-files
        // access on.
        MediaStandIn.register();
        allFilesAccess(true);
    }

    /** new.pdf: 1 Mar 2024, about 9.5 KB; old.pdf: 15 Jan 2024, about 10.5 KB. */
    private MainActivity startWithTwoPdfs() throws Exception {
        // 9_700 / 1024 = 9.47, shown as 9.5 KB; 10_750 / 1024 = 10.50, shown as 10.5 KB. new.pdf
        // is newer but smaller, so date order and size order disagree.
        pdf("new.pdf", 9_700, day(2024, Calendar.MARCH, 1));
        pdf("old.pdf", 10_750, day(2024, Calendar.JANUARY, 15));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits for both rows before returning, so every caller starts from a full list.
        waitUntil(() -> list(activity).getAdapter().getItemCount() == 2);
        return activity;
    }

    @Test
    public void homeListsEveryPdfNewestFirstWithSizeAndDate() throws Exception {
        MainActivity activity = startWithTwoPdfs();
        // Newest first: new.pdf (1 March) sits above old.pdf (15 January).
        assertArrayEquals(new String[]{"new.pdf", "old.pdf"}, shownNames(activity));
        View row = list(activity).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("9.5 KB", ((TextView) row.findViewById(R.id.pdf_size_txt_id)).getText().toString());
        // Only the year is checked, so the assertion holds for any date format that contains it.
        assertTrue(((TextView) row.findViewById(R.id.pdf_date_txt_id)).getText().toString().contains("2024"));
        assertEquals(View.GONE, activity.findViewById(R.id.no_pdf_found_text_id).getVisibility());
    }

    @Test
    public void homeShowsTheEmptyTextWithoutPdfs() throws Exception {
        // No PDFs are written here, so the empty text becomes visible and the adapter stays at 0.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> activity.findViewById(R.id.no_pdf_found_text_id).getVisibility() == View.VISIBLE);
        assertEquals(0, list(activity).getAdapter().getItemCount());
    }

    @Test
    public void listStyleIconOpensTheStyleDialogAndAChoiceReLaysTheList() throws Exception {
        MainActivity activity = startWithTwoPdfs();
        activity.findViewById(R.id.iv_list_style_id).performClick();
        // Idling commits the fragment transaction, so the dialog can be found by the tag TAGG.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("TAGG") instanceof StyleDialog);

        HomeFragment home = home(activity);
        // The choice is fed to a LayoutStyleListener built on the Home fragment rather than tapped
        // inside the dialog.
        new LayoutStyleListener(home).onStyleChanged(2);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = list(activity);
        assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        // The defaults 1 and 0 differ from the expected values, so these checks pass only if the
        // choice was stored.
        assertEquals(2, prefs().getInt("setLayoutManagerStyle", 1));
        assertEquals(R.layout.item_home_grid2, prefs().getInt("getLayoutIdForHomeItem", 0));
        assertEquals(R.drawable.icon_grid_2, shadowOf(((android.widget.ImageView) activity.findViewById(R.id.iv_list_style_id)).getDrawable()).getCreatedFromResId());

        new LayoutStyleListener(home).onStyleChanged(3);
        shadowOf(Looper.getMainLooper()).idle();
        // The RecyclerView captured before the second choice is still the one shown, and its span
        // count moves from 2 to 3.
        assertEquals(3, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        assertEquals(R.layout.item_home_grid3, prefs().getInt("getLayoutIdForHomeItem", 0));
    }

    @Test
    public void sortIconOpensTheSortSheetAndDateAndSizeSortByTheirNumbers() throws Exception {
        MainActivity activity = startWithTwoPdfs();
        activity.findViewById(R.id.iv_sort_style_id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("TAGG") instanceof SortBottomSheet);

        // Each sort choice is followed by an idle, so the list is redrawn before the names are
        // read.
        SortingChangeListener sort = new SortingChangeListener(home(activity));
        // as text "01 Mar 2024" < "15 Jan 2024" and "10.5 KB" < "9.5 KB": the numbers decide
        sort.onSortSelected(3);
        shadowOf(Looper.getMainLooper()).idle();
        // The default 0 differs from 3, so this shows the choice was saved.
        assertEquals(3, prefs().getInt("setSortingNumber", 0));
        assertArrayEquals(new String[]{"old.pdf", "new.pdf"}, shownNames(activity));
        sort.onSortSelected(5);
        shadowOf(Looper.getMainLooper()).idle();
        assertArrayEquals(new String[]{"old.pdf", "new.pdf"}, shownNames(activity));
        sort.onSortSelected(6);
        shadowOf(Looper.getMainLooper()).idle();
        assertArrayEquals(new String[]{"new.pdf", "old.pdf"}, shownNames(activity));
        sort.onSortSelected(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertArrayEquals(new String[]{"old.pdf", "new.pdf"}, shownNames(activity));
        // each redisplay refills the adapter's copy instead of adding to it
        assertEquals(2, home(activity).homeAdapter.tempList.size());
    }

    @Test
    public void searchFiltersByNameAndOpensTheViewer() throws Exception {
        MainActivity activity = startWithTwoPdfs();
        // Tapping the search field opens a dialog with its own text field and results list.
        activity.findViewById(R.id.et_search_pdf_id).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.edit_text_id)).setText("OLD");
        RecyclerView results = dialog.findViewById(R.id.search_recycler_view_id);
        // Matching ignores case: OLD finds old.pdf only.
        assertEquals(1, results.getAdapter().getItemCount());
        // the adapter's own filter, over every file, shows its matches too
        android.widget.Filter filter = ((android.widget.Filterable) results.getAdapter()).getFilter();
        // The filter publishes its results later, so each count is awaited. pdf matches both
        // names; old matches one.
        filter.filter("pdf");
        waitUntil(() -> results.getAdapter().getItemCount() == 2);
        filter.filter("old");
        waitUntil(() -> results.getAdapter().getItemCount() == 1);

        // Laying out the results list creates its view holders; without a layout,
        // findViewHolderForAdapterPosition returns null.
        results.measure(0, 0);
        results.layout(0, 0, 1080, 2000);
        results.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(PDFViewerActivity.class.getName(), viewer.getComponent().getClassName());
        // The viewer receives the chosen file's name in the fileName extra.
        assertEquals("old.pdf", viewer.getStringExtra("fileName"));
    }

    @Test
    public void tappingARowOpensTheViewerAndItsResultUpdatesTheList() throws Exception {
        MainActivity activity = startWithTwoPdfs();
        // Called only for its measure and layout, so row 0 has a view holder to click.
        shownNames(activity);
        list(activity).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent viewer = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(PDFViewerActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals("new.pdf", viewer.getStringExtra("fileName"));
        assertTrue(viewer.getStringExtra("pathOfItem").startsWith("content://media/"));

        // operationHint 1 with a rename extra renames the tapped row and keeps it at position 0.
        shadowOf(activity).receiveResult(viewer, Activity.RESULT_OK,
                new Intent().putExtra("operationHint", 1).putExtra("rename", "renamed.pdf"));
        shadowOf(Looper.getMainLooper()).idle();
        assertArrayEquals(new String[]{"renamed.pdf", "old.pdf"}, shownNames(activity));

        list(activity).findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent second = shadowOf(activity).getNextStartedActivityForResult().intent;
        // operationHint 2 removes the tapped row, here old.pdf at position 1.
        shadowOf(activity).receiveResult(second, Activity.RESULT_OK, new Intent().putExtra("operationHint", 2));
        shadowOf(Looper.getMainLooper()).idle();
        assertArrayEquals(new String[]{"renamed.pdf"}, shownNames(activity));
    }

    @Test
    public void leavingHomeDropsTheObserversOfItsView() throws Exception {
        MainActivity activity = startWithTwoPdfs();
        HomeFragment home = home(activity);
        // Both LiveData objects are taken before leaving, because after navigation home() returns
        // whichever fragment is then primary, not this Home fragment.
        androidx.lifecycle.LiveData<?> files = home.homeFragmentViewModel.getPdfsLiveData();
        androidx.lifecycle.LiveData<?> refresh = home.getActivityViewModel().pdfFiles;
        ((com.google.android.material.bottomnavigation.BottomNavigationView) activity.findViewById(R.id.bottom_nav_view))
                .setSelectedItemId(R.id.tools_nav_id);
        shadowOf(Looper.getMainLooper()).idle();
        // Neither may keep an observer once Home's view is gone.
        assertFalse(files.hasObservers());
        assertFalse(refresh.hasObservers());
    }
}
