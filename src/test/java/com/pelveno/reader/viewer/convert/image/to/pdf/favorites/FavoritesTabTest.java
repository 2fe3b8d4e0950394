/*
 * Drives the Favorites tab of the main screen: it seeds the private favourites folder with PDFs,
 * opens the tab through the bottom navigation, and checks sorting, grid style, search, opening in
 * the viewer, the row options sheet, result handling and observer cleanup. Lists load
 * asynchronously, so tests wait on the item count through FavTestSupport.waitUntil before reading
 * rows. Row text is read from laid-out view holders, and sheets are found by the tag they are
 * shown under. The activity field is set by openTab and read by the wait conditions and later
 * assertions.
 */
package com.pelveno.reader.viewer.convert.image.to.pdf.favorites;

import static com.pelveno.reader.viewer.convert.image.to.pdf.favorites.FavTestSupport.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.pelveno.reader.viewer.convert.image.to.pdf.MainActivity;
import com.pelveno.reader.viewer.convert.image.to.pdf.R;
import com.pelveno.reader.viewer.convert.image.to.pdf.activities.PDFViewerActivity;
import com.pelveno.reader.viewer.convert.image.to.pdf.fragments.favoritefrag.FavoriteFragment;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testsupport.MediaStandIn;

/** The Favorites tab, its toolbar sort and style, search, open and options. */
@RunWith(RobolectricTestRunner.class)
public class FavoritesTabTest {
    /**
     * Set in openTab; the lambdas passed to waitUntil capture this field, so it must be assigned
     * before they run.
     */
    private MainActivity activity;

    @Before
    public void mediaStore() {
        // Runs before each test, so every MainActivity built here starts with the same media setup
        // and with all-files access granted.
        MediaStandIn.register();
        MediaStandIn.allFilesAccess(true);
    }

    private RecyclerView openTab() throws Exception {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) activity.findViewById(R.id.bottom_nav_view)).setSelectedItemId(R.id.favorite_nav_id);
        // Idling lets the navigation to the favourites destination finish before the list is
        // looked up.
        idle();
        return activity.findViewById(R.id.fvrt_recycler_view_id);
    }

    /** Two favourites: older.pdf (Jan 2024, the larger) and new.pdf (Mar 2024). */
    private RecyclerView openTabWithTwo() throws Exception {
        // older.pdf has the earlier timestamp and, with its longer name, more paragraphs, so date
        // order and size order are opposite.
        pdf(favorites(), "older.pdf", 1_705_320_000_000L);
        pdf(favorites(), "new.pdf", 1_709_294_400_000L);
        RecyclerView list = openTab();
        // The list fills from a background load, so the test waits for both rows before going on.
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        return list;
    }

    private static String[] names(RecyclerView list) {
        String[] names = new String[list.getAdapter().getItemCount()];
        for (int i = 0; i < names.length; i++) {
            names[i] = ((TextView) row(list, i).findViewById(R.id.pdf_name_txt_id)).getText().toString();
        }
        return names;
    }

    @Test
    public void withoutFavouritesTheTabShowsTheEmptyText() throws Exception {
        RecyclerView list = openTab();
        waitUntil(() -> activity.findViewById(R.id.no_pdf_found_text_id).getVisibility() == View.VISIBLE);
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void toolbarSortAndStyleReorderAndReLayTheFavourites() throws Exception {
        RecyclerView list = openTabWithTwo();
        // By default the newest file comes first.
        assertArrayEquals(new String[]{"new.pdf", "older.pdf"}, names(list));

        activity.findViewById(R.id.iv_sort_style_id).performClick();
        View sort = sheetView(activity, "TAGG");
        ((RadioButton) sort.findViewById(R.id.large_first_radio)).setChecked(true);
        // Large first puts older.pdf ahead, because it holds 9 paragraphs against 7 for new.pdf.
        sort.findViewById(R.id.btn_apply_id).performClick();
        idle();
        assertArrayEquals(new String[]{"older.pdf", "new.pdf"}, names(list));

        activity.findViewById(R.id.iv_list_style_id).performClick();
        sheetView(activity, "TAGG").findViewById(R.id.grid3_style_txt_id).performClick();
        idle();
        // The three-column grid option switches the layout manager to a grid with a span count of
        // 3.
        assertEquals(3, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
    }

    @Test
    public void searchFiltersTheFavouritesByName() throws Exception {
        RecyclerView list = openTabWithTwo();
        ((EditText) activity.findViewById(R.id.et_search_pdf_id)).setText("OLDER");
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertArrayEquals(new String[]{"older.pdf"}, names(list));
        ((EditText) activity.findViewById(R.id.et_search_pdf_id)).setText("");
        // Clearing the query brings back both favourites.
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
    }

    @Test
    public void tappingAFavouriteOpensItInTheAppsViewer() throws Exception {
        RecyclerView list = openTabWithTwo();
        row(list, 0).performClick();
        // The viewer is started for a result, which the last-opened-row test relies on.
        Intent viewer = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(PDFViewerActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals("new.pdf", viewer.getStringExtra("fileName"));
        // The viewer gets a file: URI string pointing at the private copy, not a path into shared
        // storage.
        assertEquals("file://" + new File(favorites(), "new.pdf").getPath(), viewer.getStringExtra("pathOfItem"));

        // the viewer reads the private copy through its file uri
        PDFViewerActivity opened = Robolectric.buildActivity(PDFViewerActivity.class, viewer).setup().get();
        // The loader is hidden once the document has loaded, so waiting for it means the page
        // count can be read.
        waitUntil(() -> opened.findViewById(R.id.loader).getVisibility() == View.GONE);
        // new.pdf holds only seven short paragraphs, which lay out on a single page.
        assertEquals(1, ((com.github.barteksc.pdfviewer.PDFView) opened.findViewById(R.id.pdf_viewer_id)).getPageCount());
    }

    @Test
    public void optionsShowPathShareRenameAndRemoveFromFavourites() throws Exception {
        RecyclerView list = openTabWithTwo();
        File newer = new File(favorites(), "new.pdf");

        // Each option below reopens the row's sheet, because the earlier option closed it.
        row(list, 0).findViewById(R.id.three_dots_img).performClick();
        sheetView(activity, "TAGG").findViewById(R.id.show_path_txt_id).performClick();
        // Show path reports the plain filesystem path of the private copy.
        assertEquals(newer.getPath(), ShadowToast.getTextOfLatestToast());

        row(list, 0).findViewById(R.id.three_dots_img).performClick();
        sheetView(activity, "TAGG").findViewById(R.id.share_txt_id).performClick();
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // the private copy goes out through the app's file provider, not as a file:// uri
        assertEquals("content", ((android.net.Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());

        row(list, 0).findViewById(R.id.three_dots_img).performClick();
        sheetView(activity, "TAGG").findViewById(R.id.rename_txt_id).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_text_id)).setText("march");
        dialog.findViewById(R.id.okay_btn_id).performClick();
        idle();
        assertFalse(newer.exists());
        // The rename happens on disk: the old file is gone and the new one exists in the same
        // folder.
        assertTrue(new File(favorites(), "march.pdf").exists());
        assertEquals("march.pdf", names(list)[0]);

        row(list, 0).findViewById(R.id.three_dots_img).performClick();
        // The favourite icon in the sheet removes the entry, deleting the private copy and its
        // row.
        sheetView(activity, "TAGG").findViewById(R.id.iv_fvrt_item_id).performClick();
        idle();
        assertFalse(new File(favorites(), "march.pdf").exists());
        assertArrayEquals(new String[]{"older.pdf"}, names(list));
    }

    @Test
    public void theViewersResultRemovesJustTheRowThatWasOpenedLast() throws Exception {
        pdf(favorites(), "one.pdf", 1_709_294_400_000L);
        pdf(favorites(), "two.pdf", 1_706_745_600_000L);
        // The timestamps fall from one.pdf to three.pdf, so the default newest-first order puts
        // them in positions 0, 1 and 2.
        pdf(favorites(), "three.pdf", 1_705_320_000_000L);
        RecyclerView list = openTab();
        waitUntil(() -> list.getAdapter().getItemCount() == 3);

        // left without a change: its row stays for later results too
        row(list, 0).performClick();
        // A cancelled result leaves the list as it was.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        row(list, 2).performClick();
        // RESULT_OK with operationHint 2 removes only the row opened last, three.pdf, even though
        // row 0 was opened earlier in the same test.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("operationHint", 2));
        idle();
        assertArrayEquals(new String[]{"one.pdf", "two.pdf"}, names(list));
    }

    @Test
    public void leavingTheTabDropsItsListObserver() throws Exception {
        openTab();
        androidx.navigation.fragment.NavHostFragment host = (androidx.navigation.fragment.NavHostFragment)
                activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container_id);
        // The primary navigation fragment of the host is the destination now shown, here the
        // favourites fragment.
        FavoriteFragment favorites = (FavoriteFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        androidx.lifecycle.LiveData<?> files = favorites.getFavoriteViewModel().favoriteFiles;
        // While the tab is showing, the fragment observes the view model's LiveData.
        assertTrue(files.hasObservers());
        ((BottomNavigationView) activity.findViewById(R.id.bottom_nav_view)).setSelectedItemId(R.id.home_nav_id);
        idle();
        // Switching to home tears down the favourites view, and its observer is removed with it,
        // so the LiveData has no observers left.
        assertFalse(files.hasObservers());
    }
}
