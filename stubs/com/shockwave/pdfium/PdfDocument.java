// Stand-in for pdfium-android's com.shockwave.pdfium.PdfDocument: an open document's page boxes (read by iText) and opened pages.
package com.shockwave.pdfium;

import android.graphics.RectF;
import android.os.ParcelFileDescriptor;

import java.util.HashSet;
import java.util.Set;

public class PdfDocument {
    // Per page: the visible box in points (left, bottom, right, top) and the page's /Rotate.
    final float[][] boxes;
    final int[] rotations;
    final Set<Integer> openedPages = new HashSet<>();
    ParcelFileDescriptor parcelFileDescriptor;

    PdfDocument(float[][] boxes, int[] rotations) {
        this.boxes = boxes;
        this.rotations = rotations;
    }

    public static class Meta {
    }

    public static class Bookmark {
    }

    public static class Link {
        private final RectF bounds;
        private final Integer destPageIdx;
        private final String uri;

        public Link(RectF bounds, Integer destPageIdx, String uri) {
            this.bounds = bounds;
            this.destPageIdx = destPageIdx;
            this.uri = uri;
        }

        public Integer getDestPageIdx() {
            return destPageIdx;
        }

        public String getUri() {
            return uri;
        }

        public RectF getBounds() {
            return bounds;
        }
    }
}
