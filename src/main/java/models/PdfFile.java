package models;

import android.graphics.Bitmap;
import android.net.Uri;

/**
 * One PDF as the lists show it: its name and uri, the date and size as text for display, the same
 * date (milliseconds) and size (bytes) as numbers for sorting, a thumbnail once loaded, and its path.
 */
public final class PdfFile {
    public String name;
    public Uri uri;
    public String date;
    public String size;
    public String formattedDate;
    public String formattedSize;
    public String lastModified;
    /**
     * Sort on dateMillis and sizeBytes. The string fields are display text and would put "10 MB"
     * before "9 MB".
     */
    public long dateMillis;
    public long sizeBytes;
    public Bitmap thumbnail;
    public String path;
    public boolean checked;

    public PdfFile(String name, Uri uri, String date, String size, long dateMillis, long sizeBytes, Bitmap thumbnail, String path) {
        this.name = name;
        this.uri = uri;
        this.date = date;
        this.size = size;
        // These fields start as the same text as date and size. Assigning one later leaves the
        // others as they were.
        this.formattedDate = date;
        this.formattedSize = size;
        this.lastModified = date;
        this.dateMillis = dateMillis;
        this.sizeBytes = sizeBytes;
        this.thumbnail = thumbnail;
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Uri getUri() {
        return uri;
    }

    public String getPath() {
        return path;
    }

    public Bitmap getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(Bitmap thumbnail) {
        this.thumbnail = thumbnail;
    }
}
