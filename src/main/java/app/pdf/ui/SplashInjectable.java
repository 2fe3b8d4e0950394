/*
 * Declares a single inject method that takes a SplashActivity.
 */
package app.pdf.ui;

import com.pelveno.reader.viewer.convert.image.to.pdf.activities.SplashActivity;

public interface SplashInjectable {
    void inject(SplashActivity activity);
}
