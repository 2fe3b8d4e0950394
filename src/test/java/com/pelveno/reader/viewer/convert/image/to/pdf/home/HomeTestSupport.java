/*
 * Shared helpers for the Home and main-screen tests. pdf() writes a real PDF of a chosen size and
 * date into shared Documents. waitUntil() polls the main looper until a condition holds. home(),
 * list() and shownNames() reach the Home fragment and its RecyclerView.
 */
package com.pelveno.reader.viewer.convert.image.to.pdf.home;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;

import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;


import com.itextpdf.text.Document;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.PdfWriter;
import com.pelveno.reader.viewer.convert.image.to.pdf.MainActivity;
import com.pelveno.reader.viewer.convert.image.to.pdf.R;
import com.pelveno.reader.viewer.convert.image.to.pdf.fragments.homefrag.HomeFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

/** Inputs and waits shared by the main-screen and Home tests. */
final class HomeTestSupport {
    private HomeTestSupport() {}

    /** A one-page PDF in shared Documents, padded to about sizeBytes, modified at lastModified. */
    static File pdf(String name, int sizeBytes, long lastModified) throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "Documents");
        dir.mkdirs();
        File file = new File(dir, name);
        try (OutputStream out = new FileOutputStream(file)) {
            // iText writes a one-page document holding only the file name, and closing the
            // document finishes the file before the stream closes.
            Document document = new Document();
            PdfWriter.getInstance(document, out);
            document.open();
            document.add(new Paragraph(name));
            document.close();
        }
        // Spaces are appended after the PDF to reach sizeBytes: a 1,200-byte PDF asked for 9_700
        // gets 8,500 spaces. A PDF already larger is left as is, so sizeBytes is only a lower
        // bound.
        long missing = sizeBytes - file.length();
        if (missing > 0) {
            byte[] padding = new byte[(int) missing];
            Arrays.fill(padding, (byte) ' ');
            try (OutputStream out = new FileOutputStream(file, true)) {
                out.write(padding);
            }
        }
        // A refused timestamp fails here rather than later as a wrong date or order.
        assertTrue(file.setLastModified(lastModified));
        return file;
    }

    static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // Runs at most 300 rounds of idle plus a 10 ms sleep, about 3 seconds, so a condition that
        // never holds fails instead of hanging.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // One last idle and assert, so the call passes only if the condition holds at the end.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(condition.getAsBoolean());
    }

    static HomeFragment home(MainActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container_id);
        // Home is the nav host's primary navigation fragment; the cast throws if another tab is
        // current.
        return (HomeFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    static RecyclerView list(MainActivity activity) {
        return activity.findViewById(R.id.home_recycler_view_id);
    }

    /** The names shown by the Home rows, top to bottom. */
    static String[] shownNames(MainActivity activity) {
        RecyclerView list = list(activity);
        list.measure(0, 0);
        // The 4000-pixel height lays out every row these tests create, so each position has a
        // holder. A row outside the laid-out area would give a null holder and throw.
        list.layout(0, 0, 1080, 4000);
        String[] names = new String[list.getAdapter().getItemCount()];
        for (int i = 0; i < names.length; i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            names[i] = ((android.widget.TextView) holder.itemView.findViewById(R.id.pdf_name_txt_id)).getText().toString();
        }
        return names;
    }
}
