package models;

import android.net.Uri;

/**
 * One image of the device's gallery, as the images-to-PDF grid shows it, with its selection mark.
 */
public class ImageUri {
    public Uri uri;
    /**
     * Starts false, because the constructor never sets it.
     */
    public boolean selected;

    public ImageUri(Uri uri) {
        this.uri = uri;
    }
}
