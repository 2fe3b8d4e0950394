/*
 * Drives PDFViewerActivity under Robolectric with real PDF files that iText writes into the public
 * Documents directory. Helpers start the viewer with a content Uri and a name, and settle pumps
 * the main looper until a condition holds. click and clickIn press a view and run the posted work.
 * Home tests build MainActivity, open the viewer from one of its rows and pass the viewer's result
 * back through receiveResult. Print tests swap in CapturingPrintManager, and night mode is reset
 * after each test.
 */
package com.pelveno.reader.viewer.convert.image.to.pdf.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.CancellationSignal;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintJob;
import android.print.PrintManager;
import android.provider.MediaStore;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.github.barteksc.pdfviewer.PDFView;
import com.itextpdf.text.Document;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.PdfWriter;
import com.pelveno.reader.viewer.convert.image.to.pdf.MainActivity;
import com.pelveno.reader.viewer.convert.image.to.pdf.R;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.media.PrefsManager;

import mediastore.MediaStoreStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testsupport.MediaStandIn;
import testsupport.NightMode;

/** The PDF viewer, started as Home starts it: a MediaStore Uri and the file name. */
@RunWith(RobolectricTestRunner.class)
public class PdfViewerTest {
    /**
     * Application context used to build intents and to find the cache directory.
     */
    private final Context context = ApplicationProvider.getApplicationContext();

    /**
     * Runs before each test, so every test starts with MediaStandIn registered.
     */
    @Before
    public void registerMediaStore() {
        MediaStandIn.register();
    }

    /**
     * Writes a PDF with one paragraph per page. For example, pdf("three.pdf", 3, null) holds "Page
     * 1" to "Page 3". A null password leaves the file unencrypted.
     */
    static File pdf(String name, int pages, String password) throws Exception {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
        // Creates the Documents directory if it is missing; when it already exists the call does
        // nothing.
        dir.mkdirs();
        File file = new File(dir, name);
        Document document = new Document();
        PdfWriter writer = PdfWriter.getInstance(document, new FileOutputStream(file));
        // Encryption must be set before document.open. The given password opens the file, "owner"
        // is the owner password, printing is allowed and 128-bit standard encryption is used.
        if (password != null)
            writer.setEncryption(password.getBytes(), "owner".getBytes(), PdfWriter.ALLOW_PRINTING, PdfWriter.STANDARD_ENCRYPTION_128);
        document.open();
        for (int i = 1; i <= pages; i++) {
            document.add(new Paragraph("Page " + i));
            document.newPage();
        }
        // Closing writes out the document and closes the file stream, so the file is complete only
        // after this line.
        document.close();
        return file;
    }

    static Uri uriOf(File file) {
        return ContentUris.withAppendedId(MediaStore.Files.getContentUri("external"), MediaStoreStandIn.idOf(file));
    }

    /**
     * Passes the same extras Home uses: pathOfItem as the Uri's string and fileName as the title.
     * setup runs create, start and resume but returns before the background decoding finishes.
     */
    private PDFViewerActivity open(File file, String name) {
        Intent intent = new Intent(context, PDFViewerActivity.class)
                .putExtra("pathOfItem", uriOf(file).toString()).putExtra("fileName", name);
        return Robolectric.buildActivity(PDFViewerActivity.class, intent).setup().get();
    }

    /** Lets the viewer's background decoding run and its result reach the main thread, until done() holds. */
    static void settle(BooleanSupplier done) throws InterruptedException {
        // Up to 500 rounds of idling and a 20 ms sleep, so about ten seconds at most. It never
        // fails by itself: callers assert afterwards, and the final idle delivers anything posted
        // during the last sleep.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (!done.getAsBoolean()) Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void settleLoaded(PDFViewerActivity activity) throws InterruptedException {
        // The document counts as loaded once the view with id loader is GONE.
        settle(() -> activity.findViewById(R.id.loader).getVisibility() == View.GONE);
    }

    private PDFViewerActivity openLoaded(File file, String name) throws Exception {
        PDFViewerActivity activity = open(file, name);
        settleLoaded(activity);
        return activity;
    }

    private static PDFView pdfView(PDFViewerActivity activity) {
        return activity.findViewById(R.id.pdf_viewer_id);
    }

    /**
     * Idles so the click's posted work runs. The dialog returned is the latest one ever shown,
     * which can be an earlier dialog if this click opened none.
     */
    private static Dialog click(PDFViewerActivity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    private static void clickIn(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The resource id Robolectric records for the drawable the ImageView currently shows.
     */
    private static int drawableId(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void viewOpensTheDocumentFromHome() throws Exception {
        // The title is the fileName extra exactly as given, and all three written pages load.
        PDFViewerActivity activity = openLoaded(pdf("three.pdf", 3, null), "three");
        assertEquals(View.GONE, activity.findViewById(R.id.loader).getVisibility());
        assertEquals("three", ((TextView) activity.findViewById(R.id.tv_toolbar_text_id)).getText().toString());
        assertEquals(3, pdfView(activity).getPageCount());
    }

    @Test
    public void viewOpensAnotherAppsViewIntentAndSharesThroughTheFileProvider() throws Exception {
        File file = pdf("viewed.pdf", 2, null);
        // A file Uri from another app, with no fileName extra: the title then shows the file's
        // full name, "viewed.pdf".
        Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(file), "application/pdf").setClass(context, PDFViewerActivity.class);
        PDFViewerActivity activity = Robolectric.buildActivity(PDFViewerActivity.class, view).setup().get();
        settleLoaded(activity);
        assertEquals("viewed.pdf", ((TextView) activity.findViewById(R.id.tv_toolbar_text_id)).getText().toString());
        assertEquals(2, pdfView(activity).getPageCount());

        // Sharing starts a chooser that wraps the send intent in EXTRA_INTENT.
        click(activity, R.id.iv_share_pdf_id);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("application/pdf", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The file Uri is turned into a content Uri under the package's ".provider" authority,
        // with read permission granted to the receiver.
        assertEquals("content", stream.getScheme());
        assertEquals(context.getPackageName() + ".provider", stream.getAuthority());
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void shareFromHomeSendsTheMediaStoreUri() throws Exception {
        File file = pdf("shared.pdf", 1, null);
        PDFViewerActivity activity = openLoaded(file, "shared");
        click(activity, R.id.iv_share_pdf_id);
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // When opened from Home, the stream is the same MediaStore Uri that was passed in, with no
        // conversion.
        assertEquals(uriOf(file), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void passwordDialogRejectsAWrongPasswordAndOpensWithTheRightOne() throws Exception {
        PDFViewerActivity activity = open(pdf("locked.pdf", 2, "secret"), "locked");
        // The password dialog appears only after decoding the encrypted file fails, so the test
        // waits for it.
        settle(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        EditText field = dialog.findViewById(R.id.edit_text_id);
        TextView label = dialog.findViewById(R.id.tv_password_id);

        field.setText("wrong");
        clickIn(dialog, R.id.okay_btn_id);
        settle(() -> label.getText().toString().equals("Incorrect password"));
        assertEquals("Incorrect password", label.getText().toString());
        // Index 2 of getCompoundDrawables is the right-hand drawable, where the error icon goes.
        assertEquals(R.drawable.icon_error, shadowOf(field.getCompoundDrawables()[2]).getCreatedFromResId());
        assertTrue(dialog.isShowing());

        // Any edit after a rejected password puts back the "Password" label and removes the icon,
        // even before OK is pressed again.
        field.setText("secre");
        assertEquals("Password", label.getText().toString());
        assertNull(field.getCompoundDrawables()[2]);

        field.setText("secret");
        clickIn(dialog, R.id.okay_btn_id);
        settle(() -> !dialog.isShowing());
        assertFalse(dialog.isShowing());
        // With the right password, both pages of the file load.
        assertEquals(2, pdfView(activity).getPageCount());

        // entering a password is no rename: back returns nothing to Home
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }

    @Test
    public void passwordCancelClosesTheViewer() throws Exception {
        // Cancel on the password dialog closes the viewer instead of leaving it with no document.
        PDFViewerActivity activity = open(pdf("locked2.pdf", 1, "secret"), "locked2");
        settle(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        clickIn(dialog, R.id.cancel_btn_id);
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void missingFileShowsTheFileExceptionDialogAndOkClosesTheViewer() throws Exception {
        File file = pdf("gone.pdf", 1, null);
        Uri uri = uriOf(file);
        // The Uri is taken before the file is deleted, so the viewer gets an id whose file is
        // gone.
        assertTrue(file.delete());
        Intent intent = new Intent(context, PDFViewerActivity.class).putExtra("pathOfItem", uri.toString()).putExtra("fileName", "gone");
        PDFViewerActivity activity = Robolectric.buildActivity(PDFViewerActivity.class, intent).setup().get();
        settle(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Besides the dialog, the viewer starts an intent that wraps an ACTION_VIEW request.
        Intent open = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, open.getAction());

        clickIn(dialog, R.id.okay_btn_id);
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tappingThePageHidesAndShowsTheBars() throws Exception {
        PDFViewerActivity activity = openLoaded(pdf("bars.pdf", 1, null), "bars");
        View toolbar = activity.findViewById(R.id.cl_toolbar_id);
        View bottom = activity.findViewById(R.id.cl_bottom_id);
        click(activity, R.id.pdf_viewer_id);
        // The first tap hides the bars; the extra half second lets delayed work finish before the
        // GONE check.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        assertEquals(View.GONE, toolbar.getVisibility());
        assertEquals(View.GONE, bottom.getVisibility());
        // The second tap shows both bars again without any extra wait.
        click(activity, R.id.pdf_viewer_id);
        assertEquals(View.VISIBLE, toolbar.getVisibility());
        assertEquals(View.VISIBLE, bottom.getVisibility());
    }

    @Test
    public void flipReloadsAtTheSamePageWithTheOtherScrollDirection() throws Exception {
        PDFViewerActivity activity = openLoaded(pdf("flip.pdf", 3, null), "flip");
        PDFView pdfView = pdfView(activity);
        assertTrue(pdfView.isSwipeVertical());
        // Page indexes are zero-based, so 1 is the second page.
        pdfView.jumpTo(1);
        click(activity, R.id.iv_flip_mode_id);
        settle(() -> !pdfView.isSwipeVertical() && pdfView.getPageCount() == 3);
        assertFalse(pdfView.isSwipeVertical());
        // After the reload in the other direction the viewer is still on page index 1, and the
        // flip icon's rotation is 0.
        assertEquals(1, pdfView.getCurrentPage());
        assertEquals(0f, activity.findViewById(R.id.iv_flip_mode_id).getRotation(), 0f);
    }

    @Test
    public void nightModeTogglesAndTheIconFollows() throws Exception {
        PDFViewerActivity activity = openLoaded(pdf("night.pdf", 1, null), "night");
        ImageView icon = activity.findViewById(R.id.iv_night_mode_id);
        // Each tap switches mode, and the icon alternates between light and dark.
        click(activity, R.id.iv_night_mode_id);
        assertEquals(R.drawable.icon_light_mode, drawableId(icon));
        click(activity, R.id.iv_night_mode_id);
        assertEquals(R.drawable.icon_dark_mode_pdf_v, drawableId(icon));
    }

    @Test
    public void goToPageTakesOneBasedNumbersAndRejectsOutOfRange() throws Exception {
        PDFViewerActivity activity = openLoaded(pdf("pages.pdf", 3, null), "pages");
        Dialog dialog = click(activity, R.id.tv_go_to_page_id);
        // The hint counts from 1, so three pages read "1 to 3".
        assertEquals("Search from 1 to 3", ((TextView) dialog.findViewById(R.id.total_page_txt_id)).getText().toString());
        EditText field = dialog.findViewById(R.id.edit_text_id);

        // 4 is past the last page: a toast is shown and the dialog stays open for another try.
        field.setText("4");
        clickIn(dialog, R.id.okay_btn_id);
        assertEquals("Not in range", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        field.setText("3");
        clickIn(dialog, R.id.okay_btn_id);
        assertFalse(dialog.isShowing());
        // The typed 3 maps to zero-based page index 2.
        assertEquals(2, pdfView(activity).getCurrentPage());

        Dialog again = click(activity, R.id.tv_go_to_page_id);
        // Cancel closes the dialog without moving the page.
        clickIn(again, R.id.cancel_btn_id);
        assertFalse(again.isShowing());
    }

    @Test
    @Config(shadows = CapturingPrintManager.class)
    public void printHandsTheDocumentToThePrintFramework() throws Exception {
        File file = pdf("print.pdf", 2, null);
        PDFViewerActivity activity = openLoaded(file, "print");
        click(activity, R.id.tv_print_pdf_id);
        // The viewer names the print job "Document".
        assertEquals("Document", CapturingPrintManager.jobName);
        byte[] printed = write(CapturingPrintManager.adapter);
        // For an unprotected file the adapter writes the file's bytes unchanged.
        assertArrayEquals(Files.readAllBytes(file.toPath()), printed);
    }

    @Test
    @Config(shadows = CapturingPrintManager.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void printOfAProtectedFileRendersItsPages() throws Exception {
        // Native graphics mode lets the page bitmaps really be drawn before they go to the print
        // job.
        PDFViewerActivity activity = open(pdf("print-locked.pdf", 2, "secret"), "print-locked");
        settle(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_text_id)).setText("secret");
        clickIn(dialog, R.id.okay_btn_id);
        settle(() -> !dialog.isShowing());
        click(activity, R.id.tv_print_pdf_id);
        // the rendered pages reach the print job as a PDF
        PdfReader printed = new PdfReader(write(CapturingPrintManager.adapter));
        // The PDF handed to the print job has one page per source page: 2 here.
        assertEquals(2, printed.getNumberOfPages());
        printed.close();
    }

    /**
     * Calls onWrite for all pages into a truncated cache file. The callback must fire before
     * onWrite returns, since it is checked right after the call. The descriptor is closed before
     * the bytes are read back.
     */
    private byte[] write(PrintDocumentAdapter adapter) throws Exception {
        File out = new File(context.getCacheDir(), "printed.bin");
        boolean[] finished = {false};
        try (ParcelFileDescriptor fd = ParcelFileDescriptor.open(out, ParcelFileDescriptor.MODE_CREATE | ParcelFileDescriptor.MODE_TRUNCATE | ParcelFileDescriptor.MODE_WRITE_ONLY)) {
            adapter.onWrite(new PageRange[]{PageRange.ALL_PAGES}, fd, new CancellationSignal(), new PrintDocumentAdapter.WriteResultCallback() {
                @Override
                public void onWriteFinished(PageRange[] pages) {
                    finished[0] = true;
                }
            });
        }
        assertTrue(finished[0]);
        return Files.readAllBytes(out.toPath());
    }

    @Test
    public void renameChangesTheFileAndTheTitleAndBackReturnsTheNewName() throws Exception {
        File file = pdf("old.pdf", 1, null);
        PDFViewerActivity activity = openLoaded(file, "old");
        Dialog dialog = click(activity, R.id.tv_rename_pdf_id);
        ((EditText) dialog.findViewById(R.id.edit_text_id)).setText("new");
        clickIn(dialog, R.id.okay_btn_id);
        assertFalse(dialog.isShowing());
        assertFalse(file.exists());
        // The file is renamed in its own directory, so the old path no longer exists.
        assertTrue(new File(file.getParentFile(), "new.pdf").exists());
        assertEquals("new.pdf", ((TextView) activity.findViewById(R.id.tv_toolbar_text_id)).getText().toString());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        // Hint 1 marks a rename, and the new name with its extension travels in the rename extra.
        assertEquals(1, result.getIntExtra("operationHint", -1));
        assertEquals("new.pdf", result.getStringExtra("rename"));
    }

    @Test
    public void deleteConfirmDeletesTheFileAndReturnsHintTwo() throws Exception {
        File file = pdf("delete.pdf", 1, null);
        PDFViewerActivity activity = openLoaded(file, "delete");
        Dialog cancelled = click(activity, R.id.tv_delete_pdf_id);
        // Cancel leaves the file in place and the viewer open.
        clickIn(cancelled, R.id.cancel_btn_id);
        assertFalse(cancelled.isShowing());
        assertTrue(file.exists());

        Dialog dialog = click(activity, R.id.tv_delete_pdf_id);
        clickIn(dialog, R.id.okay_btn_id);
        assertFalse(file.exists());
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // Confirming deletes the file and finishes the viewer at once with hint 2.
        assertEquals(2, shadowOf(activity).getResultIntent().getIntExtra("operationHint", -1));
    }

    @Test
    public void splitOpensTheSplitScreenForThisFileAndHandsItsResultOn() throws Exception {
        File file = pdf("split.pdf", 2, null);
        PDFViewerActivity activity = openLoaded(file, "split");
        click(activity, R.id.tv_split_pdf_id);
        // The split screen is started for a result, with the same Uri string the viewer was opened
        // with.
        Intent split = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(SplitPdfActivity.class.getName(), split.getComponent().getClassName());
        assertEquals(uriOf(file).toString(), split.getStringExtra("pathOfItem"));

        Intent made = new Intent().putExtra("operationHint", 3);
        // A result arriving from the split screen finishes the viewer, and its operationHint 3 is
        // passed on unchanged.
        shadowOf(activity).receiveResult(split, Activity.RESULT_OK, made);
        assertTrue(activity.isFinishing());
        assertEquals(3, shadowOf(activity).getResultIntent().getIntExtra("operationHint", -1));
    }

    @Test
    public void plainBackCountsAnActionAndReturnsNothing() throws Exception {
        PDFViewerActivity activity = openLoaded(pdf("back.pdf", 1, null), "back");
        int before = activity.getPrefHelper().getUserActionCount();
        click(activity, R.id.iv_back_press_id);
        // The back button adds exactly one to the stored user action count.
        assertEquals(before + 1, activity.getPrefHelper().getUserActionCount());
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }

    private static List<String> homeNames(MainActivity main) {
        RecyclerView list = main.findViewById(R.id.home_recycler_view_id);
        // A fixed 1080 by 4000 layout makes the RecyclerView bind its rows. Without it,
        // findViewHolderForAdapterPosition finds no holder for rows that were never laid out.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++)
            names.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.pdf_name_txt_id)).getText().toString());
        return names;
    }

    /** The main screen once Home lists rows files. */
    private static MainActivity homeShowing(int rows) throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits until the Home adapter holds exactly rows items.
        settle(() -> ((RecyclerView) main.findViewById(R.id.home_recycler_view_id)).getAdapter().getItemCount() == rows);
        return main;
    }

    /** Home's row that shows name. */
    private static View homeRow(MainActivity main, String name) {
        // A name that is not listed gives position -1, for which no row is found.
        int position = homeNames(main).indexOf(name);
        return ((RecyclerView) main.findViewById(R.id.home_recycler_view_id)).findViewHolderForAdapterPosition(position).itemView;
    }

    /** Opens the viewer from a Home row, as Home does, and hands the viewer's result back to Home. */
    private PDFViewerActivity openFromHome(MainActivity main, String name) throws Exception {
        homeRow(main, name).performClick();
        // Uses the intent Home passed to startActivityForResult, so the viewer gets exactly Home's
        // extras.
        Intent intent = shadowOf(main).getNextStartedActivityForResult().intent;
        PDFViewerActivity viewer = Robolectric.buildActivity(PDFViewerActivity.class, intent).setup().get();
        settleLoaded(viewer);
        return viewer;
    }

    private static void backToHome(MainActivity main, PDFViewerActivity viewer) {
        // Delivers the viewer's result code and intent to Home as if it had finished, then idles
        // so Home can update its list.
        shadowOf(main).receiveResult(viewer.getIntent(), shadowOf(viewer).getResultCode(), shadowOf(viewer).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void homeShowsTheViewersRenameAndLosesTheDeletedRow() throws Exception {
        // Switched on before Home is built, so that Home lists the two files written next.
        MediaStandIn.allFilesAccess(true);
        pdf("first.pdf", 1, null);
        pdf("second.pdf", 1, null);
        MainActivity main = homeShowing(2);

        PDFViewerActivity viewer = openFromHome(main, "first.pdf");
        Dialog rename = click(viewer, R.id.tv_rename_pdf_id);
        ((EditText) rename.findViewById(R.id.edit_text_id)).setText("renamed");
        clickIn(rename, R.id.okay_btn_id);
        viewer.onBackPressed();
        backToHome(main, viewer);
        // Home replaces the renamed row's name with the one from the viewer's result.
        assertTrue(homeNames(main).contains("renamed.pdf"));
        assertFalse(homeNames(main).contains("first.pdf"));

        PDFViewerActivity second = openFromHome(main, "second.pdf");
        clickIn(click(second, R.id.tv_delete_pdf_id), R.id.okay_btn_id);
        backToHome(main, second);
        // After the delete, only the renamed row remains.
        assertEquals(List.of("renamed.pdf"), homeNames(main));
    }

    @Test
    public void anEmptyRenameThenCancelLeavesHomesRowAlone() throws Exception {
        MediaStandIn.allFilesAccess(true);
        pdf("kept.pdf", 1, null);
        MainActivity main = homeShowing(1);

        PDFViewerActivity viewer = openFromHome(main, "kept.pdf");
        Dialog rename = click(viewer, R.id.tv_rename_pdf_id);
        ((EditText) rename.findViewById(R.id.edit_text_id)).setText("");
        // An empty name is not accepted: the dialog stays open.
        clickIn(rename, R.id.okay_btn_id);
        assertTrue(rename.isShowing());
        clickIn(rename, R.id.cancel_btn_id);
        viewer.onBackPressed();
        backToHome(main, viewer);
        // With nothing renamed, back returns no result and Home's row keeps its name.
        assertEquals(List.of("kept.pdf"), homeNames(main));
    }

    /** Contrast of a text with the nearest colour behind it: a view's plain background, else the theme's. */
    private static double contrast(TextView text) {
        // A colour of 0 (fully transparent) counts as no background, so the walk keeps going up
        // through the parents.
        int behind = 0;
        for (View v = text; v != null && behind == 0; v = v.getParent() instanceof View ? (View) v.getParent() : null)
            if (v.getBackground() instanceof ColorDrawable) behind = ((ColorDrawable) v.getBackground()).getColor();
        if (behind == 0) {
            TypedValue value = new TypedValue();
            text.getContext().getTheme().resolveAttribute(android.R.attr.colorBackground, value, true);
            behind = value.data;
        }
        // The text colour is blended over the background first, so a translucent text colour is
        // judged as it appears. The 4.5 threshold used below is the WCAG AA minimum for normal
        // text.
        return ColorUtils.calculateContrast(ColorUtils.compositeColors(text.getCurrentTextColor(), behind), behind);
    }

    @After
    public void resetNightMode() {
        // The default night mode is process-wide, so it is reset to keep a dark theme from leaking
        // into later tests.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    @Test
    public void inTheDarkThemeHomeRowNamesAndTheBottomBarStayReadable() throws Exception {
        NightMode.forgetEarlierActivities();
        // Launch state 2 is stored before the splash activity is created, so whatever night mode
        // the splash applies is in place before Home is built.
        new PrefsManager(context).setLaunchState(2);
        Robolectric.buildActivity(SplashActivity.class).create();
        MediaStandIn.allFilesAccess(true);
        pdf("night.pdf", 1, null);
        MainActivity main = homeShowing(1);
        assertTrue(contrast(homeRow(main, "night.pdf").findViewById(R.id.pdf_name_txt_id)) >= 4.5);

        PDFViewerActivity viewer = openFromHome(main, "night.pdf");
        // Checks each text button of the viewer's bottom bar against the same 4.5 ratio.
        for (int id : new int[]{R.id.tv_split_pdf_id, R.id.tv_print_pdf_id, R.id.tv_rename_pdf_id, R.id.tv_delete_pdf_id, R.id.tv_go_to_page_id})
            assertTrue(contrast(viewer.findViewById(id)) >= 4.5);
    }

    /** Robolectric has no print service: this keeps the job the viewer hands to PrintManager. */
    @Implements(PrintManager.class)
    public static class CapturingPrintManager {
        /**
         * Static, so the test can read these after the click; they hold only the latest print
         * call.
         */
        static String jobName;
        static PrintDocumentAdapter adapter;

        @Implementation
        protected PrintJob print(String name, PrintDocumentAdapter documentAdapter, PrintAttributes attributes) {
            jobName = name;
            adapter = documentAdapter;
            return null;
        }
    }
}
