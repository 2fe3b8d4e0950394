package models;

import android.graphics.Bitmap;

/**
 * One rendered page of a PDF (numbered from 1), as the split and PDF-to-images grid shows it.
 */
public class PageBitmap {
    public Bitmap bitmap;
    /**
     * One-based: the third page of the document carries 3.
     */
    public int pageNumber;
    public boolean selected;

    public PageBitmap(Bitmap bitmap, int pageNumber, boolean selected) {
        this.bitmap = bitmap;
        this.pageNumber = pageNumber;
        this.selected = selected;
    }
}
