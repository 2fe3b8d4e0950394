/*
 * Declares a single inject method that takes an ImagesToPdfActivity.
 */
package app.pdf.ui;

import com.pelveno.reader.viewer.convert.image.to.pdf.activities.ImagesToPdfActivity;

public interface ImagesToPdfInjectable {
    void inject(ImagesToPdfActivity activity);
}
