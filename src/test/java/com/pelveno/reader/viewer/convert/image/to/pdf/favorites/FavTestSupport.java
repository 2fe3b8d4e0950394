/*
 * Shared helpers for the Favorites tests: they write small real PDFs with chosen names and
 * modification times, locate the shared Documents folder and the app-private favourites folder,
 * pump the main looper until a condition holds, and reach into laid-out list rows and shown
 * sheets.
 */
package com.pelveno.reader.viewer.convert.image.to.pdf.favorites;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.itextpdf.text.Document;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.PdfWriter;
import com.pelveno.reader.viewer.convert.image.to.pdf.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.function.BooleanSupplier;


/** Inputs, waits and look-ups shared by the file-action and Favorites tests. */
final class FavTestSupport {
    /**
     * A private constructor, so the class is used only through its static helpers.
     */
    private FavTestSupport() {}

    /** A one-page PDF written with iText into dir, modified at lastModified. */
    static File pdf(File dir, String name, long lastModified) throws Exception {
        dir.mkdirs();
        File file = new File(dir, name);
        try (OutputStream out = new FileOutputStream(file)) {
            Document document = new Document();
            PdfWriter.getInstance(document, out);
            document.open();
            // One paragraph is written per character of the name, so longer names produce larger
            // files: "older.pdf" gets 9 paragraphs and "new.pdf" 7, which gives size sorts a known
            // order.
            for (int i = 0; i < name.length(); i++) {
                document.add(new Paragraph(name));
            }
            document.close();
        }
        // The modification time is asserted because date sorting in the tests relies on it.
        assertTrue(file.setLastModified(lastModified));
        return file;
    }

    static File documents() {
        return new File(Environment.getExternalStorageDirectory(), "Documents");
    }

    static File favorites() {
        // Favourites are kept as private copies under the app's files directory.
        return new File(ApplicationProvider.getApplicationContext().getFilesDir(), "Images");
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // Polls up to 300 times with 10 ms sleeps, about three seconds in all, idling the main
        // looper so that results posted from background work are delivered.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            idle();
            Thread.sleep(10);
        }
        idle();
        // A final check fails the test if the condition never became true.
        assertTrue(condition.getAsBoolean());
    }

    /** The row at position, laid out so its views exist. */
    static View row(RecyclerView list, int position) {
        list.measure(0, 0);
        // Measuring and laying out at a fixed 1080 by 4000 size binds view holders; without this,
        // findViewHolderForAdapterPosition returns null.
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The sheet or dialog fragment shown under tag, and its content view. */
    static View sheetView(MainActivity activity, String tag) {
        // Idling first commits the pending fragment transaction, so the tag lookup finds the
        // sheet.
        idle();
        DialogFragment sheet = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        assertTrue(sheet.getDialog().isShowing());
        return sheet.requireView();
    }
}
