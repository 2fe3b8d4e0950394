/*
 * Tests the Tools tab of MainActivity and the tool screen, PdfToolsGenericActivity, which takes
 * its tool from the "hintForOperation" extra. Each test seeds storage through ToolsTestSupport and
 * opens a screen, mostly through toolScreen, which ConvertersTest also uses. waitFor covers the
 * background loading, and then the tests check rows, titles, view visibility, started intents and
 * returned results. Printing is driven by calling PdfPrintAdapter.onWrite directly with a file
 * descriptor the test owns.
 */
package tools;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tools.ToolsTestSupport.deviceStorage;
import static tools.ToolsTestSupport.pdf;
import static tools.ToolsTestSupport.row;
import static tools.ToolsTestSupport.waitFor;

import android.app.Activity;
import android.content.Intent;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintDocumentAdapter;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import org.robolectric.RobolectricTestRunner;

import com.pelveno.reader.viewer.convert.image.to.pdf.MainActivity;
import com.pelveno.reader.viewer.convert.image.to.pdf.R;
import com.pelveno.reader.viewer.convert.image.to.pdf.activities.PdfToolsGenericActivity;
import com.pelveno.reader.viewer.convert.image.to.pdf.viewmodels.ActivityToFragmentViewModel;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import pdf.tools.list.PdfPrintAdapter;

/** The Tools tab and the tool screen's PDF list, print, lock and unlock. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ToolsTabTest {

    /**
     * Builds the tool screen on its own, without MainActivity, and runs it through create, start
     * and resume. The hints used in these tests are merge, split, pdftoimage, printpdf, lock and
     * unlock.
     */
    static PdfToolsGenericActivity toolScreen(String hint) {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), PdfToolsGenericActivity.class)
                .putExtra("hintForOperation", hint);
        return Robolectric.buildActivity(PdfToolsGenericActivity.class, intent).setup().get();
    }

    @Test
    public void toolsGridOpensTheToolScreenAndItsResultRefreshesTheLists() throws Exception {
        deviceStorage();
        MainActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        host.findViewById(R.id.tools_nav_id).performClick();
        // The tools list appears only after the tab's content is attached, so the test first waits
        // for the view to exist and then for its six items.
        waitFor(() -> host.findViewById(R.id.tools_recycler_view_id) != null);
        RecyclerView grid = host.findViewById(R.id.tools_recycler_view_id);
        waitFor(() -> grid.getAdapter().getItemCount() == 6);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            names.add(((TextView) row(grid, i).findViewById(R.id.tool_name_id)).getText().toString());
            assertNotNull(((ImageView) row(grid, i).findViewById(R.id.tools_img_icon_id)).getDrawable());
        }
        // The grid's order is fixed, so row 1 is Split PDF, and clicking it must start the tool
        // screen with the "split" hint.
        assertEquals(Arrays.asList("Merge PDF", "Split PDF", "PDF to Images", "Print PDF", "Lock PDF", "Unlock PDF"), names);

        row(grid, 1).performClick();
        ShadowActivity.IntentForResult started = null;
        // Drains every intent started for a result and keeps the last one, so anything the host
        // started earlier does not count as the tool click.
        for (ShadowActivity.IntentForResult next; (next = shadowOf(host).getNextStartedActivityForResult()) != null; ) {
            started = next;
        }
        assertEquals(PdfToolsGenericActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals("split", started.intent.getStringExtra("hintForOperation"));

        // A RESULT_OK carrying operationHint 3 must make the shared view model post "refresh". The
        // wait lets that post reach the main looper.
        shadowOf(host).receiveResult(started.intent, Activity.RESULT_OK, new Intent().putExtra("operationHint", 3));
        waitFor(() -> "refresh".equals(new ViewModelProvider(host).get(ActivityToFragmentViewModel.class).refreshLiveData.getValue()));
    }

    /**
     * The list order is not part of the contract, so the names are sorted before comparing. With
     * PDFs present, the empty-list text is hidden. The continue button stays hidden too, since
     * this tool acts on a single row click, unlike merge.
     */
    @Test
    public void toolScreenListsEveryPdfUnderTheToolsTitle() throws Exception {
        deviceStorage();
        pdf("alpha", 1);
        pdf("beta", 2);
        PdfToolsGenericActivity screen = toolScreen("pdftoimage");
        waitFor(() -> screen.adapter.getItemCount() == 2);
        assertEquals("PDF to Images", screen.toolbarText.getText().toString());
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            shown.add(((TextView) row(screen.recyclerView, i).findViewById(R.id.pdf_name_txt_id)).getText().toString());
        }
        shown.sort(null);
        assertEquals(Arrays.asList("alpha.pdf", "beta.pdf"), shown);
        assertEquals(View.GONE, screen.noPdfFoundText.getVisibility());
        assertEquals(View.GONE, screen.continueButton.getVisibility());
    }

    /**
     * The row click is made, but the print job itself is reproduced by hand. The same uri feeds
     * PdfPrintAdapter, which writes into a truncated cache file.
     */
    @Test
    public void printHandsTheFilesBytesToThePrintJob() throws Exception {
        deviceStorage();
        File source = pdf("printme", 2);
        PdfToolsGenericActivity screen = toolScreen("printpdf");
        waitFor(() -> screen.adapter.getItemCount() == 1);
        assertEquals("Print PDF", screen.toolbarText.getText().toString());
        row(screen.recyclerView, 0).performClick();

        File printed = new File(screen.getCacheDir(), "job.pdf");
        ParcelFileDescriptor out = ParcelFileDescriptor.open(printed,
                ParcelFileDescriptor.MODE_READ_WRITE | ParcelFileDescriptor.MODE_CREATE | ParcelFileDescriptor.MODE_TRUNCATE);
        boolean[] finished = {false};
        new PdfPrintAdapter(screen, screen.adapter.pdfList.get(0).uri, "").onWrite(new PageRange[]{PageRange.ALL_PAGES}, out,
                new CancellationSignal(), new PrintDocumentAdapter.WriteResultCallback() {
                    @Override
                    public void onWriteFinished(PageRange[] pages) {
                        finished[0] = true;
                    }
                });
        // The callback is checked right after onWrite returns, so the write has to finish
        // synchronously. Equal bytes mean the source file reaches the print job unchanged.
        out.close();
        assertTrue(finished[0]);
        assertArrayEquals(Files.readAllBytes(source.toPath()), Files.readAllBytes(printed.toPath()));
    }

    /**
     * The same one-page PDF serves both hints. The "Coming soon" notice must stay hidden until a
     * row is clicked.
     */
    @Test
    public void lockAndUnlockSayComingSoon() throws Exception {
        deviceStorage();
        pdf("secret", 1);
        for (String hint : new String[]{"lock", "unlock"}) {
            PdfToolsGenericActivity screen = toolScreen(hint);
            waitFor(() -> screen.adapter.getItemCount() == 1);
            assertEquals(View.GONE, screen.comingSoonText.getVisibility());
            row(screen.recyclerView, 0).performClick();
            assertEquals(View.VISIBLE, screen.comingSoonText.getVisibility());
            assertEquals("Coming soon", screen.comingSoonText.getText().toString());
        }
    }
}
