/*
 * Builds a new PrefsManager for each screen or sheet it injects. One HomeFragmentViewModel is
 * created lazily and shared by the main activity, the Home fragment and the tools screen.
 * Activities go through injectBaseActivity, which builds prefHelper on the activity itself;
 * fragments and the sort sheet get a PrefsManager built on the application. Injection order does
 * not matter for the shared view model, because whichever screen asks first creates it and the
 * others reuse it.
 */
package com.pelveno.reader.viewer.convert.image.to.pdf;

import android.app.Application;

import app.media.PrefsManager;
import app.pdf.ui.BaseActivityInjector;
import app.pdf.ui.BaseActivity;
import app.pdf.ui.ImagesToPdfInjectable;
import app.pdf.ui.PdfToolsInjectable;
import app.pdf.ui.PdfViewerInjectable;
import app.pdf.ui.SplitPdfInjectable;
import app.pdf.ui.SplashInjectable;
import app.dialog.ExitDialogFragment;
import app.dialog.FileOperationsBottomSheet;
import app.dialog.FileSheetInjector;
import app.dialog.InfoBottomSheet;
import app.dialog.InfoSheetInjector;
import app.dialog.SortBottomSheet;
import app.dialog.SortSheetInjector;

import home.ui.HomeFragmentInjector;
import home.ui.HomeFragmentViewModel;

import com.pelveno.reader.viewer.convert.image.to.pdf.activities.PDFViewerActivity;
import com.pelveno.reader.viewer.convert.image.to.pdf.activities.SplashActivity;
import com.pelveno.reader.viewer.convert.image.to.pdf.activities.ImagesToPdfActivity;
import com.pelveno.reader.viewer.convert.image.to.pdf.activities.PdfToolsGenericActivity;
import com.pelveno.reader.viewer.convert.image.to.pdf.activities.SplitPdfActivity;
import com.pelveno.reader.viewer.convert.image.to.pdf.fragments.favoritefrag.FavoriteFragment;
import com.pelveno.reader.viewer.convert.image.to.pdf.fragments.homefrag.HomeFragment;

/**
 * The app's injector, written by hand in place of the one Hilt would generate: it sets the fields
 * that the app's activities, fragments and sheets are injected with.
 */
public final class AppComponent implements BaseActivityInjector, SplashInjectable, HomeFragmentInjector,
        PdfViewerInjectable, ImagesToPdfInjectable, PdfToolsInjectable, SplitPdfInjectable,
        app.adapter.FragmentInjector, app.dialog.FragmentInjector, SortSheetInjector, FileSheetInjector, InfoSheetInjector {
    /**
     * Used to build the application-level PrefsManager instances. It is also cast to AppClass when
     * the shared view model is made, so it must be an AppClass.
     */
    public final Application application;

    public AppComponent(Application application) {
        this.application = application;
    }

    /**
     * Each activity inject method below calls this first.
     */
    @Override
    public void injectBaseActivity(BaseActivity activity) {
        activity.prefHelper = new PrefsManager(activity);
        // Only the main activity gets the shared Home view model here; other BaseActivity
        // subclasses get just the preferences.
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).homeFragmentViewModel = homeFragmentViewModel();
        }
    }

    @Override
    public void inject(SplashActivity activity) {
        injectBaseActivity(activity);
    }

    /**
     * Stays null until homeFragmentViewModel() is first called, then holds the single instance for
     * the component's lifetime.
     */
    private HomeFragmentViewModel homeFragmentViewModel;

    /**
     * The one Home list the main screen and its Home tab share, so a reload asked for by either
     * reaches the list on screen.
     */
    public HomeFragmentViewModel homeFragmentViewModel() {
        if (homeFragmentViewModel == null) {
            homeFragmentViewModel = new HomeFragmentViewModel((AppClass) application);
        }
        return homeFragmentViewModel;
    }

    @Override
    public void injectHomeFragment(HomeFragment fragment) {
        fragment.homeFragmentViewModel = homeFragmentViewModel();
    }

    @Override
    public void inject(PDFViewerActivity activity) {
        injectBaseActivity(activity);
    }

    @Override
    public void inject(ImagesToPdfActivity activity) {
        injectBaseActivity(activity);
    }

    @Override
    public void inject(PdfToolsGenericActivity activity) {
        injectBaseActivity(activity);
        // Uses the same instance as Home, so a reload started from the tools screen updates the
        // list Home shows.
        activity.homeViewModel = homeFragmentViewModel();
    }

    @Override
    public void inject(SplitPdfActivity activity) {
        injectBaseActivity(activity);
    }

    @Override
    public void inject(FavoriteFragment fragment) {
        // Built on the application context rather than the fragment's host activity.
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
