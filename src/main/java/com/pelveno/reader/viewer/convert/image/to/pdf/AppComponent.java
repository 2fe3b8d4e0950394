package com.pelveno.reader.viewer.convert.image.to.pdf;

import android.app.Application;

import app.media.PrefsManager;
import app.pdf.ui.ActionCallback;
import app.pdf.ui.BaseActivity;
import app.pdf.ui.SplashReadyCallback;
import app.dialog.ExitDialogFragment;
import app.dialog.FileOperationsBottomSheet;
import app.dialog.FileSheetInjector;
import app.dialog.InfoBottomSheet;
import app.dialog.InfoSheetInjector;
import app.dialog.SortBottomSheet;
import app.dialog.SortSheetInjector;

import com.pelveno.reader.viewer.convert.image.to.pdf.activities.SplashActivity;
import com.pelveno.reader.viewer.convert.image.to.pdf.fragments.favoritefrag.FavoriteFragment;

/**
 * The app's injector, written by hand in place of the one Hilt would generate: it sets the fields
 * that the app's activities, fragments and sheets are injected with.
 */
public final class AppComponent implements ActionCallback, SplashReadyCallback,
        app.adapter.FragmentInjector, app.dialog.FragmentInjector, SortSheetInjector, FileSheetInjector, InfoSheetInjector {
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
    public void inject(FavoriteFragment fragment) {
        fragment.setPrefHelper(new PrefsManager(application));
    }

    @Override
    public void inject(SortBottomSheet bottomSheet) {
        bottomSheet.prefHelper = new PrefsManager(application);
    }

    /** The exit sheet, the file sheet and the info sheet have no injected fields. */
    @Override
    public void inject(ExitDialogFragment exitDialogFragment) {
    }

    @Override
    public void inject(FileOperationsBottomSheet bottomSheet) {
    }

    @Override
    public void inject(InfoBottomSheet bottomSheet) {
    }
}
