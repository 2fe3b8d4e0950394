package com.pelveno.reader.viewer.convert.image.to.pdf;

import android.app.Application;

import app.media.PrefsManager;
import app.pdf.ui.ActionCallback;
import app.pdf.ui.BaseActivity;
import app.pdf.ui.PdfViewerInjectable;
import app.pdf.ui.SplashReadyCallback;

import com.pelveno.reader.viewer.convert.image.to.pdf.activities.PDFViewerActivity;
import com.pelveno.reader.viewer.convert.image.to.pdf.activities.SplashActivity;

/**
 * The app's injector, written by hand in place of the one Hilt would generate: it sets the fields
 * that the app's activities, fragments and sheets are injected with.
 */
public final class AppComponent implements ActionCallback, SplashReadyCallback, PdfViewerInjectable {
    public final Application application;

    public AppComponent(Application application) {
        this.application = application;
    }

    @Override
    public void onAction(BaseActivity activity) {
        activity.prefHelper = new PrefsManager(activity);
    }

    @Override
    public void onSplashReady(SplashActivity activity) {
        onAction(activity);
    }

    @Override
    public void inject(PDFViewerActivity activity) {
        onAction(activity);
    }
}
