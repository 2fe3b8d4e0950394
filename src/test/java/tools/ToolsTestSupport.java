package tools;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.itextpdf.text.Document;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;


import testsupport.MediaStandIn;

/** Inputs made by the tests (PDFs with iText, PNGs with Bitmap.compress) and waiting for the app's IO work. */
final class ToolsTestSupport {
    /**
     * Only static helpers; never instantiated.
     */
    private ToolsTestSupport() {}

    /** The MediaStore stand-in answers from shared storage; all-files access lets the PDF list load. */
    static void deviceStorage() {
        MediaStandIn.register();
        MediaStandIn.allFilesAccess(true);
    }

    static File pdf(String name, int pages) throws Exception {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        // The directory may not exist yet. mkdirs returns false when it already exists, so its
        // result is ignored.
        dir.mkdirs();
        File file = new File(dir, name + ".pdf");
        Document document = new Document(PageSize.A4);
        PdfWriter.getInstance(document, new FileOutputStream(file));
        document.open();
        // pages must be at least 1, because iText will not close a document with no pages. The
        // newPage after the last paragraph adds nothing, since that page is still empty, so the
        // file has exactly pages pages.
        for (int i = 1; i <= pages; i++) {
            document.add(new Paragraph(name + " page " + i));
            document.newPage();
        }
        // This also closes the FileOutputStream handed to PdfWriter.
        document.close();
        return file;
    }

    static File png(String name, int width, int height) throws Exception {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File file = new File(dir, name + ".png");
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The tools write into Documents/PDF Reader. */
    static File output(String fileName) {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "PDF Reader/" + fileName);
    }

    static int pages(File pdf) throws Exception {
        PdfReader reader = new PdfReader(pdf.getPath());
        try {
            return reader.getNumberOfPages();
        } finally {
            reader.close();
        }
    }

    /** Runs the main looper until the condition holds; the app's IO coroutines run on their own threads. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The limit is 20 seconds. The condition is checked before the deadline, so a condition
        // met on the last pass still passes.
        long end = System.currentTimeMillis() + 20_000;
        while (true) {
            // Work that the IO threads post back to the main thread runs only when the main looper
            // is idled here.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            // Gives the background threads time to progress between checks.
            Thread.sleep(20);
        }
    }

    /** The row at position, laid out as on a phone screen. */
    static View row(RecyclerView list, int position) {
        // RecyclerView binds rows only during layout. A position outside the 4000 px height has no
        // holder, and itemView then throws a NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
