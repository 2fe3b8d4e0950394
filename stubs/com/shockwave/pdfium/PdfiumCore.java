// Stand-in for pdfium-android's com.shockwave.pdfium.PdfiumCore (native on devices only): iText 5 opens the document,
// checks the password and reads the page boxes; pages render as blank white areas of the right size.
package com.shockwave.pdfium;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.ParcelFileDescriptor;

import com.itextpdf.text.Rectangle;
import com.itextpdf.text.exceptions.BadPasswordException;
import com.itextpdf.text.pdf.PdfReader;
import com.shockwave.pdfium.util.Size;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PdfiumCore {
    private static final Object lock = new Object();

    private final int mCurrentDpi;

    public PdfiumCore(Context ctx) {
        mCurrentDpi = ctx.getResources().getDisplayMetrics().densityDpi;
    }

    public PdfDocument newDocument(ParcelFileDescriptor fd, String password) throws IOException {
        // Reads the whole file through the descriptor (a FileInputStream on it works under Robolectric);
        // positional reads leave the descriptor's offset alone. The descriptor stays open until closeDocument.
        FileChannel channel = new FileInputStream(fd.getFileDescriptor()).getChannel();
        ByteBuffer buffer = ByteBuffer.allocate((int) channel.size());
        int read = 0;
        while (buffer.hasRemaining() && read >= 0) {
            read = channel.read(buffer, buffer.position());
        }
        PdfDocument document = newDocument(Arrays.copyOf(buffer.array(), buffer.position()), password);
        document.parcelFileDescriptor = fd;
        return document;
    }

    public PdfDocument newDocument(byte[] data, String password) throws IOException {
        PdfReader reader;
        try {
            reader = new PdfReader(data, password == null ? null : password.getBytes(StandardCharsets.UTF_8));
        } catch (BadPasswordException e) {
            throw new PdfPasswordException("Password required or incorrect password.");
        } catch (IOException | RuntimeException e) {
            throw new IOException("cannot create document: " + e.getMessage(), e);
        }
        try {
            int pageCount = reader.getNumberOfPages();
            float[][] boxes = new float[pageCount][];
            int[] rotations = new int[pageCount];
            for (int i = 0; i < pageCount; i++) {
                Rectangle box = reader.getCropBox(i + 1);
                boxes[i] = new float[] {box.getLeft(), box.getBottom(), box.getRight(), box.getTop()};
                rotations[i] = reader.getPageRotation(i + 1);
            }
            return new PdfDocument(boxes, rotations);
        } finally {
            reader.close();
        }
    }

    public int getPageCount(PdfDocument doc) {
        return doc.boxes.length;
    }

    public long openPage(PdfDocument doc, int pageIndex) {
        synchronized (lock) {
            // Gives the page index as the handle, where pdfium returns a native page pointer.
            doc.openedPages.add(pageIndex);
            return pageIndex;
        }
    }

    // Page width in points, rotation applied.
    private static float widthPoint(PdfDocument doc, int pageIndex) {
        float[] box = doc.boxes[pageIndex];
        return doc.rotations[pageIndex] % 180 == 0 ? box[2] - box[0] : box[3] - box[1];
    }

    private static float heightPoint(PdfDocument doc, int pageIndex) {
        float[] box = doc.boxes[pageIndex];
        return doc.rotations[pageIndex] % 180 == 0 ? box[3] - box[1] : box[2] - box[0];
    }

    // Width in pixels at the screen's dpi; 0 for a page that was not opened, as in pdfium.
    public int getPageWidth(PdfDocument doc, int index) {
        synchronized (lock) {
            return doc.openedPages.contains(index) ? (int) (widthPoint(doc, index) * mCurrentDpi / 72) : 0;
        }
    }

    public int getPageHeight(PdfDocument doc, int index) {
        synchronized (lock) {
            return doc.openedPages.contains(index) ? (int) (heightPoint(doc, index) * mCurrentDpi / 72) : 0;
        }
    }

    public Size getPageSize(PdfDocument doc, int index) {
        return new Size((int) (widthPoint(doc, index) * mCurrentDpi / 72), (int) (heightPoint(doc, index) * mCurrentDpi / 72));
    }

    public void renderPageBitmap(PdfDocument doc, Bitmap bitmap, int pageIndex, int startX, int startY, int drawSizeX, int drawSizeY) {
        renderPageBitmap(doc, bitmap, pageIndex, startX, startY, drawSizeX, drawSizeY, false);
    }

    // Fills the part of the bitmap that the page covers with white (pages have no content here).
    // A page of a closed (null) document is nothing to draw.
    public void renderPageBitmap(PdfDocument doc, Bitmap bitmap, int pageIndex, int startX, int startY, int drawSizeX, int drawSizeY, boolean renderAnnot) {
        synchronized (lock) {
            if (doc == null || !doc.openedPages.contains(pageIndex)) {
                return;
            }
            int left = Math.max(startX, 0);
            int top = Math.max(startY, 0);
            int right = Math.min(startX + drawSizeX, bitmap.getWidth());
            int bottom = Math.min(startY + drawSizeY, bitmap.getHeight());
            if (right <= left || bottom <= top) {
                return;
            }
            int[] row = new int[right - left];
            Arrays.fill(row, Color.WHITE);
            for (int y = top; y < bottom; y++) {
                bitmap.setPixels(row, 0, row.length, left, y, row.length, 1);
            }
        }
    }

    public void closeDocument(PdfDocument doc) {
        synchronized (lock) {
            doc.openedPages.clear();
            if (doc.parcelFileDescriptor != null) {
                try {
                    doc.parcelFileDescriptor.close();
                } catch (IOException ignored) {
                }
                doc.parcelFileDescriptor = null;
            }
        }
    }

    public PdfDocument.Meta getDocumentMeta(PdfDocument doc) {
        // Always empty here, while pdfium fills title, author and the other fields from the
        // document.
        return new PdfDocument.Meta();
    }

    public List<PdfDocument.Bookmark> getTableOfContents(PdfDocument doc) {
        // Always an empty list here, while pdfium returns the document's bookmark tree.
        return new ArrayList<>();
    }

    public List<PdfDocument.Link> getPageLinks(PdfDocument doc, int pageIndex) {
        // Always an empty list here, while pdfium returns the page's link annotations with their
        // bounds, targets and URIs.
        return new ArrayList<>();
    }

    // Maps a rectangle in page points to the device area (startX, startY, sizeX, sizeY), turned clockwise by rotate quarters.
    public RectF mapRectToDevice(PdfDocument doc, int pageIndex, int startX, int startY, int sizeX, int sizeY, int rotate, RectF coords) {
        float[] leftTop = mapPageCoordsToDevice(doc, pageIndex, startX, startY, sizeX, sizeY, rotate, coords.left, coords.top);
        float[] rightBottom = mapPageCoordsToDevice(doc, pageIndex, startX, startY, sizeX, sizeY, rotate, coords.right, coords.bottom);
        return new RectF(leftTop[0], leftTop[1], rightBottom[0], rightBottom[1]);
    }

    private static float[] mapPageCoordsToDevice(PdfDocument doc, int pageIndex, int startX, int startY, int sizeX, int sizeY, int rotate, double pageX, double pageY) {
        float[] box = doc.boxes[pageIndex];
        // Position on the unrotated page from its top-left corner, 0..1 on each axis.
        double u = (pageX - box[0]) / (box[2] - box[0]);
        double v = (box[3] - pageY) / (box[3] - box[1]);
        double x;
        double y;
        switch (((doc.rotations[pageIndex] / 90) + rotate) & 3) {
            case 1: x = 1 - v; y = u; break;
            case 2: x = 1 - u; y = 1 - v; break;
            case 3: x = v; y = 1 - u; break;
            default: x = u; y = v; break;
        }
        return new float[] {Math.round(startX + x * sizeX), Math.round(startY + y * sizeY)};
    }
}
