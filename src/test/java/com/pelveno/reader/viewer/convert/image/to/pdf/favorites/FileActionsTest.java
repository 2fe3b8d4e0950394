/*
 * Tests the options sheet of the single Home row. start() writes one report.pdf into documents(),
 * builds MainActivity and waits for its row. Each test then opens the sheet with openSheet() and
 * taps one action. After the tap it idles the main looper and checks one or more of: the file on
 * disk, the Home adapter, the latest dialog or toast, or the fragment manager. The rename, delete
 * and favourite tests change the file itself, so their checks read report, documents() and
 * favorites() directly.
 */
package com.pelveno.reader.viewer.convert.image.to.pdf.favorites;

import static com.pelveno.reader.viewer.convert.image.to.pdf.favorites.FavTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.dialog.FileOperationsBottomSheet;
import app.dialog.InfoBottomSheet;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.pelveno.reader.viewer.convert.image.to.pdf.MainActivity;
import com.pelveno.reader.viewer.convert.image.to.pdf.R;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testsupport.MediaStandIn;

/** The options sheet of a Home row and its actions. */
@RunWith(RobolectricTestRunner.class)
public class FileActionsTest {
    /**
     * Kept so the recreate test can call recreate(); activity is then reassigned from
     * controller.get(), because recreation yields a new MainActivity instance.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    /**
     * The PDF written in start(). Tests check whether it still exists and compare its length after
     * renaming, deleting or copying it.
     */
    private File report;

    @Before
    public void start() throws Exception {
        // Both calls come before the file is written and the activity is built, so the first Home
        // load already runs with them in place.
        MediaStandIn.register();
        MediaStandIn.allFilesAccess(true);
        report = pdf(documents(), "report.pdf", 1_709_294_400_000L);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // Every test addresses row 0 and expects exactly one row, so setup waits until the adapter
        // count reaches 1 before any tap.
        waitUntil(() -> homeList().getAdapter().getItemCount() == 1);
    }

    private RecyclerView homeList() {
        return activity.findViewById(R.id.home_recycler_view_id);
    }

    /** Taps the three dots of the Home row and returns the options sheet's view. */
    private View openSheet() {
        row(homeList(), 0).findViewById(R.id.three_dots_img).performClick();
        return sheetView(activity, "TAGG");
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void threeDotsOpenTheOptionsSheetWithTheFileAndItsActions() {
        View sheet = openSheet();
        assertEquals("report.pdf", text(sheet, R.id.pdf_name_txt_id));
        // The sheet's size is compared with what the row shows rather than a fixed string, so the
        // check does not depend on the file's byte count.
        assertEquals(text(row(homeList(), 0), R.id.pdf_size_txt_id), text(sheet, R.id.pdf_size_txt_id));
        assertTrue(sheet.findViewById(R.id.pdf_thumbnail_img_id) instanceof ImageView);
        // The file has not been added to favourites yet, so the heart is the unselected drawable;
        // the favourites test checks the selected one on the copy.
        assertEquals(R.drawable.icon_pdf_item_fvrt_unselected,
                shadowOf(((ImageView) sheet.findViewById(R.id.iv_fvrt_item_id)).getDrawable()).getCreatedFromResId());
        for (int id : new int[]{R.id.rename_txt_id, R.id.share_txt_id, R.id.tv_info_id, R.id.delete_txt_id}) {
            assertEquals(View.VISIBLE, sheet.findViewById(id).getVisibility());
        }
        // a file of the device list has no private path to show
        assertEquals(View.GONE, sheet.findViewById(R.id.show_path_txt_id).getVisibility());
    }

    @Test
    public void renameShowsTheNameRefusesAnEmptyOneAndRenamesTheFile() {
        openSheet().findViewById(R.id.rename_txt_id).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText name = dialog.findViewById(R.id.edit_text_id);
        // The field holds the name without its .pdf ending, and the ending is added back on save:
        // typing annual yields annual.pdf.
        assertEquals("report", name.getText().toString());

        name.setText("");
        dialog.findViewById(R.id.okay_btn_id).performClick();
        // An empty name is refused with this toast, and the dialog stays open for another try.
        assertEquals("Please type some text", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        name.setText("annual");
        dialog.findViewById(R.id.okay_btn_id).performClick();
        // Idling lets the rename finish before the dialog, both files and the refreshed row are
        // checked.
        idle();
        assertFalse(dialog.isShowing());
        assertFalse(report.exists());
        assertTrue(new File(documents(), "annual.pdf").exists());
        assertEquals("annual.pdf", text(row(homeList(), 0), R.id.pdf_name_txt_id));
    }

    @Test
    public void deleteAsksFirstCancelKeepsAndOkDeletesTheFileAndRow() {
        openSheet().findViewById(R.id.delete_txt_id).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Cancel must leave both the file and the single row untouched.
        confirm.findViewById(R.id.cancel_btn_id).performClick();
        idle();
        assertTrue(report.exists());
        assertEquals(1, homeList().getAdapter().getItemCount());

        // A fresh sheet is opened for the second attempt, and its confirm dialog is again the
        // latest one.
        openSheet().findViewById(R.id.delete_txt_id).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.okay_btn_id).performClick();
        idle();
        assertFalse(report.exists());
        assertEquals(0, homeList().getAdapter().getItemCount());
    }

    @Test
    public void shareSendsThePdfThroughAChooser() {
        openSheet().findViewById(R.id.share_txt_id).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("application/pdf", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(stream.toString().startsWith("content://media/"));
    }

    @Test
    public void addToFavouritesCopiesTheFileAndTheFavoritesTabListsItSelected() throws Exception {
        openSheet().findViewById(R.id.iv_fvrt_item_id).performClick();
        idle();
        File copy = new File(favorites(), "report.pdf");
        assertTrue(copy.exists());
        // Equal lengths show that a full copy was written, not an empty file.
        assertEquals(report.length(), copy.length());

        ((BottomNavigationView) activity.findViewById(R.id.bottom_nav_view)).setSelectedItemId(R.id.favorite_nav_id);
        // Switching tabs through the bottom navigation brings up the Favorites list, whose row
        // count is then awaited.
        idle();
        RecyclerView favourites = activity.findViewById(R.id.fvrt_recycler_view_id);
        waitUntil(() -> favourites.getAdapter().getItemCount() == 1);
        assertEquals("report.pdf", text(row(favourites, 0), R.id.pdf_name_txt_id));
        row(favourites, 0).findViewById(R.id.three_dots_img).performClick();
        // The sheet opened from the Favorites row shows the selected heart, the opposite of the
        // Home sheet in the first test.
        View sheet = sheetView(activity, "TAGG");
        assertEquals(R.drawable.icon_pdf_item_fvrt_selected,
                shadowOf(((ImageView) sheet.findViewById(R.id.iv_fvrt_item_id)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void infoShowsNameSizeLastModifiedAndLocation() {
        // Size and date are read from the row before the sheet opens, so the info sheet is
        // compared with exactly what Home displays.
        String size = text(row(homeList(), 0), R.id.pdf_size_txt_id);
        String date = text(row(homeList(), 0), R.id.pdf_date_txt_id);
        openSheet().findViewById(R.id.tv_info_id).performClick();
        idle();
        InfoBottomSheet info = null;
        // The loop keeps the last InfoBottomSheet among the activity's fragments. If none was
        // shown, info stays null and requireView() throws.
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof InfoBottomSheet) info = (InfoBottomSheet) f;
        }
        View view = info.requireView();
        assertEquals("report.pdf", text(view, R.id.tv_file_name_id));
        assertEquals(size, text(view, R.id.tv_size_name_id));
        assertEquals(date, text(view, R.id.tv_last_modified_id));
        // Location is the file's full path, not its content uri.
        assertEquals(report.getPath(), text(view, R.id.tv_location_name_id));
        view.findViewById(R.id.btn_done_id).performClick();
        idle();
        assertFalse(info.isAdded());
        // Done closes the info sheet. The options sheet under the tag TAGG must then be either
        // gone or no longer added.
        assertTrue(!(activity.getSupportFragmentManager().findFragmentByTag("TAGG") instanceof FileOperationsBottomSheet)
                || !activity.getSupportFragmentManager().findFragmentByTag("TAGG").isAdded());
    }

    @Test
    public void aFileWithoutAUriIsNotAddedToFavouritesAndTheUserIsTold() {
        View sheet = openSheet();
        ((home.ui.PdfListAdapter) homeList().getAdapter()).pdfList.get(0).uri = null;
        // The uri was cleared on the adapter's own list entry after the sheet opened, so this
        // heart tap works on a file without a uri.
        sheet.findViewById(R.id.iv_fvrt_item_id).performClick();
        idle();
        assertEquals("file not added to Favorite", ShadowToast.getTextOfLatestToast());
        assertFalse(new File(favorites(), "report.pdf").exists());
    }

    @Test
    public void aShownSheetClosesWhenTheScreenIsRecreated() throws Exception {
        openSheet();
        controller.recreate();
        activity = controller.get();
        idle();
        // After recreate no fragment under TAGG is restored.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("TAGG"));

        // The new activity loads its list again, so the test waits for the row before opening a
        // sheet on it.
        waitUntil(() -> homeList().getAdapter().getItemCount() == 1);
        openSheet().findViewById(R.id.tv_info_id).performClick();
        idle();
        // The info sheet opened from the options sheet is not restored either: no InfoBottomSheet
        // remains after the second recreate.
        controller.recreate();
        activity = controller.get();
        idle();
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            assertFalse(f instanceof InfoBottomSheet);
        }
    }
}
