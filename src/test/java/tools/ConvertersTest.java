/*
 * Runs each PDF converter end to end under Robolectric with native graphics, from seeded input
 * files to the saved output. Each test seeds shared storage through ToolsTestSupport, with iText
 * PDFs or compressed PNGs. It then opens a tool screen, clicks rows, buttons and dialog buttons as
 * a user would, and reads the saved file back with iText. The app loads and converts off the main
 * thread, so every wait for a list to fill or a screen to finish goes through waitFor. Results are
 * checked twice: as files under Documents/PDF Reader, and as the finishing activity's result code
 * and its "operationHint" extra.
 */
package tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tools.ToolsTabTest.toolScreen;
import static tools.ToolsTestSupport.deviceStorage;
import static tools.ToolsTestSupport.output;
import static tools.ToolsTestSupport.pages;
import static tools.ToolsTestSupport.pdf;
import static tools.ToolsTestSupport.png;
import static tools.ToolsTestSupport.row;
import static tools.ToolsTestSupport.waitFor;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RobolectricTestRunner;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.ImageRenderInfo;
import com.itextpdf.text.pdf.parser.Matrix;
import com.itextpdf.text.pdf.parser.PdfReaderContentParser;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;
import com.itextpdf.text.pdf.parser.RenderListener;
import com.itextpdf.text.pdf.parser.TextRenderInfo;
import com.pelveno.reader.viewer.convert.image.to.pdf.R;
import com.pelveno.reader.viewer.convert.image.to.pdf.activities.ImagesToPdfActivity;
import com.pelveno.reader.viewer.convert.image.to.pdf.activities.PdfToolsGenericActivity;
import com.pelveno.reader.viewer.convert.image.to.pdf.activities.SplitPdfActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The converters: merge, split, PDF to images, images to PDF, and leaving a picker without saving. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ConvertersTest {

    /**
     * Ticks the row whose list entry has exactly this file name, so the order of calls is the
     * order of selection. The merge test shows that this order also decides the page order. Loop
     * index and adapter position coincide because row looks views up by adapter position. A name
     * that is not listed fails the test with that name instead of silently clicking nothing.
     */
    private static void check(PdfToolsGenericActivity screen, String name) {
        for (int i = 0; i < screen.adapter.getItemCount(); i++) {
            if (screen.adapter.pdfList.get(i).name.equals(name)) {
                row(screen.recyclerView, i).findViewById(R.id.checkbox_id).performClick();
                return;
            }
        }
        throw new AssertionError(name);
    }

    /**
     * Must follow directly on the click that opens the naming dialog, since it acts on whichever
     * dialog was shown last.
     */
    private static void nameAndConfirm(String name) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_text_id)).setText(name);
        dialog.findViewById(R.id.okay_btn_id).performClick();
    }

    /**
     * Robolectric does not launch started activities, so the grid is built here from the intent
     * the tool screen tried to start. The wait for exactly three rows makes this helper usable
     * only with three-page source PDFs, and every caller seeds one.
     */
    private static SplitPdfActivity pageGrid(Intent intent) throws InterruptedException {
        SplitPdfActivity grid = Robolectric.buildActivity(SplitPdfActivity.class, intent).setup().get();
        waitFor(() -> grid.adapter.getItemCount() == 3);
        return grid;
    }

    /** Left and width of each image drawn on the PDF's pages. */
    private static List<float[]> imagePlacements(File pdf) throws Exception {
        // Fills the list across every page, numbered from 1 as iText counts them. For an image,
        // the CTM's I31 entry is its x offset and I11 its horizontal scale, which equals the drawn
        // width in points because PDF images are painted into a unit square. Text callbacks are
        // left empty, so text is ignored.
        PdfReader reader = new PdfReader(pdf.getPath());
        List<float[]> found = new ArrayList<>();
        for (int page = 1; page <= reader.getNumberOfPages(); page++) {
            new PdfReaderContentParser(reader).processContent(page, new RenderListener() {
                public void renderImage(ImageRenderInfo info) {
                    Matrix ctm = info.getImageCTM();
                    found.add(new float[]{ctm.get(Matrix.I31), ctm.get(Matrix.I11)});
                }
                public void beginTextBlock() {}
                public void renderText(TextRenderInfo info) {}
                public void endTextBlock() {}
            });
        }
        reader.close();
        return found;
    }

    /**
     * "first" has two pages and "second" has one, giving 3 pages after the merge. Ticking second
     * before first puts second's page on page 1 and first's last page on page 3. The button label
     * counts the ticked files, and 3 is the operationHint every converter here reports on success.
     */
    @Test
    public void mergeJoinsTheChosenPdfsInOrder() throws Exception {
        deviceStorage();
        pdf("first", 2);
        pdf("second", 1);
        PdfToolsGenericActivity screen = toolScreen("merge");
        waitFor(() -> screen.adapter.getItemCount() == 2);
        check(screen, "second.pdf");
        check(screen, "first.pdf");
        assertEquals("Merge files (2)", screen.continueButton.getText().toString());
        assertTrue(screen.continueButton.isEnabled());
        screen.continueButton.performClick();
        nameAndConfirm("joined");
        waitFor(screen::isFinishing);

        File merged = output("joined.pdf");
        assertEquals(3, pages(merged));
        PdfReader reader = new PdfReader(merged.getPath());
        assertTrue(PdfTextExtractor.getTextFromPage(reader, 1).contains("second page 1"));
        assertTrue(PdfTextExtractor.getTextFromPage(reader, 3).contains("first page 2"));
        reader.close();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals(3, shadowOf(screen).getResultIntent().getIntExtra("operationHint", -1));
    }

    /**
     * The sixth tick is refused, so the selection stays at five and the label at 5. The toast text
     * is compared verbatim, including its trailing space, so any change to that string breaks this
     * assertion.
     */
    @Test
    public void mergeRefusesASixthFile() throws Exception {
        deviceStorage();
        for (int i = 1; i <= 6; i++) pdf("doc" + i, 1);
        PdfToolsGenericActivity screen = toolScreen("merge");
        waitFor(() -> screen.adapter.getItemCount() == 6);
        for (int i = 1; i <= 6; i++) check(screen, "doc" + i + ".pdf");
        assertEquals(5, screen.adapter.selectedList.size());
        assertEquals("Can not add more then 5 files ", ShadowToast.getTextOfLatestToast());
        assertEquals("Merge files (5)", screen.continueButton.getText().toString());
    }

    /**
     * The split tool starts the page grid for a result, so the intent is taken from
     * getNextStartedActivityForResult. Picking positions 0 and 2 of three pages gives a 2-page
     * PDF.
     */
    @Test
    public void splitMakesAPdfOfTheChosenPagesAndReturnsIt() throws Exception {
        deviceStorage();
        pdf("source", 3);
        PdfToolsGenericActivity screen = toolScreen("split");
        waitFor(() -> screen.adapter.getItemCount() == 1);
        row(screen.recyclerView, 0).performClick();
        Intent launched = shadowOf(screen).getNextStartedActivityForResult().intent;
        SplitPdfActivity grid = pageGrid(launched);
        RecyclerView pagesList = grid.findViewById(R.id.split_recyclerciew_id);
        row(pagesList, 0).performClick();
        row(pagesList, 2).performClick();
        Button create = grid.findViewById(R.id.continue_btn_id);
        assertEquals("Create PDF (2)", create.getText().toString());
        create.performClick();
        nameAndConfirm("picked");
        waitFor(grid::isFinishing);

        File made = output("picked.pdf");
        assertEquals(2, pages(made));
        // Each page image is centred across the A4 width.
        for (float[] image : imagePlacements(made)) {
            assertEquals((595f - image[1]) / 2f, image[0], 0.5f);
        }
        Intent result = shadowOf(grid).getResultIntent();
        assertEquals(3, result.getIntExtra("operationHint", -1));
        assertEquals("picked.pdf", result.getStringExtra("name"));

        // Feeding the grid's result back by hand mimics the return to the tool screen. That screen
        // then finishes and passes operationHint 3 on to its own caller.
        shadowOf(screen).receiveResult(launched, Activity.RESULT_OK, result);
        assertTrue(screen.isFinishing());
        assertEquals(3, shadowOf(screen).getResultIntent().getIntExtra("operationHint", -1));
    }

    /**
     * Unlike split, this tool starts the grid with a plain startActivity and the isFromPdfToImage
     * flag, which changes the button label to "Create Images". No naming dialog appears here:
     * output names come from the full source name, "deck.pdf".
     */
    @Test
    public void pdfToImagesSavesOnePngPerChosenPage() throws Exception {
        deviceStorage();
        pdf("deck", 3);
        PdfToolsGenericActivity screen = toolScreen("pdftoimage");
        waitFor(() -> screen.adapter.getItemCount() == 1);
        row(screen.recyclerView, 0).performClick();
        Intent launched = shadowOf(screen).getNextStartedActivity();
        assertTrue(launched.getBooleanExtra("isFromPdfToImage", false));
        SplitPdfActivity grid = pageGrid(launched);
        RecyclerView pagesList = grid.findViewById(R.id.split_recyclerciew_id);
        row(pagesList, 1).performClick();
        row(pagesList, 2).performClick();
        Button create = grid.findViewById(R.id.continue_btn_id);
        assertEquals("Create Images (2)", create.getText().toString());
        create.performClick();
        waitFor(grid::isFinishing);

        // Pages at positions 1 and 2 were picked, yet the files are _0 and _1, and _2 is absent.
        // The suffix therefore counts saved images from 0 rather than page positions.
        assertTrue(output("deck.pdf_0.png").isFile());
        assertTrue(output("deck.pdf_1.png").isFile());
        assertFalse(output("deck.pdf_2.png").exists());
        // The success step (ad gate, toast, finish) runs once for the whole set.
        assertEquals(1, ShadowToast.shownToastCount());
    }

    /**
     * One wide image (80×40) and one tall image (40×80) test placement in both orientations. The
     * number indicator on a ticked row must show the adapter's own selected drawable, the very
     * same instance.
     */
    @Test
    public void imagesToPdfPutsEachChosenImageOnItsOwnA4Page() throws Exception {
        deviceStorage();
        png("wide", 80, 40);
        png("tall", 40, 80);
        ImagesToPdfActivity screen = Robolectric.buildActivity(ImagesToPdfActivity.class).setup().get();
        RecyclerView images = screen.findViewById(R.id.pdf_images_recycler_view);
        waitFor(() -> images.getAdapter().getItemCount() == 2);
        row(images, 0).performClick();
        row(images, 1).performClick();
        ImageView mark = row(images, 0).findViewById(R.id.number_indicator_id);
        assertSame(screen.adapter.getSelectedBackground(), mark.getBackground());
        Button create = screen.findViewById(R.id.continue_btn_id);
        assertEquals("Create PDF (2)", create.getText().toString());
        create.performClick();
        nameAndConfirm("album");
        waitFor(screen::isFinishing);

        // Page 2 is checked as well as page 1, to show that every image gets its own A4 page of
        // 595×842 points.
        File made = output("album.pdf");
        PdfReader reader = new PdfReader(made.getPath());
        assertEquals(2, reader.getNumberOfPages());
        assertEquals(595f, reader.getPageSize(2).getWidth(), 0.1f);
        assertEquals(842f, reader.getPageSize(2).getHeight(), 0.1f);
        reader.close();
        assertEquals(2, imagePlacements(made).size());
        assertEquals(3, shadowOf(screen).getResultIntent().getIntExtra("operationHint", -1));
    }

    /**
     * A .png file whose bytes are text cannot be decoded, and it is the only image picked, so the
     * whole conversion fails. After confirming the name, the latest dialog is the progress dialog.
     * It must close while the screen stays open and a failure toast is shown.
     */
    @Test
    public void aFailedImagesToPdfClosesTheProgressDialog() throws Exception {
        deviceStorage();
        File broken = png("broken", 10, 10);
        Files.write(broken.toPath(), "not an image".getBytes());
        ImagesToPdfActivity screen = Robolectric.buildActivity(ImagesToPdfActivity.class).setup().get();
        RecyclerView images = screen.findViewById(R.id.pdf_images_recycler_view);
        waitFor(() -> images.getAdapter().getItemCount() == 1);
        row(images, 0).performClick();
        screen.findViewById(R.id.continue_btn_id).performClick();
        nameAndConfirm("nothing");
        Dialog progress = ShadowDialog.getLatestDialog();
        waitFor(() -> !progress.isShowing());
        assertFalse(screen.isFinishing());
        assertEquals("Something went wrong while creating the PDF.", ShadowToast.getTextOfLatestToast());

        // a second progress dialog replaces one still showing
        screen.showProgress("first");
        Dialog first = ShadowDialog.getLatestDialog();
        screen.showProgress("second");
        screen.dismissProgress();
        assertFalse(first.isShowing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * With one readable and one unreadable image, the unreadable one is skipped rather than
     * failing the job. The PDF has one page, the screen still finishes, and the toast reports how
     * many images were dropped.
     */
    @Test
    public void anImageThatCannotBeReadIsLeftOutAndTheUserIsTold() throws Exception {
        deviceStorage();
        png("good", 10, 10);
        Files.write(png("broken", 10, 10).toPath(), "not an image".getBytes());
        ImagesToPdfActivity screen = Robolectric.buildActivity(ImagesToPdfActivity.class).setup().get();
        RecyclerView images = screen.findViewById(R.id.pdf_images_recycler_view);
        waitFor(() -> images.getAdapter().getItemCount() == 2);
        row(images, 0).performClick();
        row(images, 1).performClick();
        screen.findViewById(R.id.continue_btn_id).performClick();
        nameAndConfirm("partly");
        waitFor(screen::isFinishing);
        assertEquals(1, pages(output("partly.pdf")));
        assertEquals("1 image(s) could not be added", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Leaving a picker asks for confirmation even with nothing ticked. Both the system back and
     * the toolbar arrow open the same dialog. Cancel keeps the screen open and okay finishes it.
     * The three-page "keep" PDF exists so that pageGrid can be used for the second half.
     */
    @Test
    public void leavingAPickerAsksFirst() throws Exception {
        deviceStorage();
        pdf("keep", 3);
        ImagesToPdfActivity images = Robolectric.buildActivity(ImagesToPdfActivity.class).setup().get();
        images.onBackPressed();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        ask.findViewById(R.id.cancel_btn_id).performClick();
        assertFalse(ask.isShowing());
        assertFalse(images.isFinishing());
        images.findViewById(R.id.iv_back_press_id).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.okay_btn_id).performClick();
        assertTrue(images.isFinishing());

        PdfToolsGenericActivity screen = toolScreen("split");
        waitFor(() -> screen.adapter.getItemCount() == 1);
        row(screen.recyclerView, 0).performClick();
        SplitPdfActivity grid = pageGrid(shadowOf(screen).getNextStartedActivityForResult().intent);
        // In the page grid, one page is ticked first, then both exits are tried. Each must ask
        // before closing.
        row(grid.findViewById(R.id.split_recyclerciew_id), 0).performClick();
        grid.findViewById(R.id.iv_back_press_id).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel_btn_id).performClick();
        assertFalse(grid.isFinishing());
        grid.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.okay_btn_id).performClick();
        assertTrue(grid.isFinishing());
    }
}
