// Stand-in for the app-open ad observer of the ad SDK: with no ad server here no app-open ad is ever loaded,
// so coming to the foreground shows nothing.
package adsdk;

import androidx.lifecycle.DefaultLifecycleObserver;

import com.pelveno.reader.viewer.convert.image.to.pdf.AppClass;

public final class AppLifecycleObserver implements DefaultLifecycleObserver {
    public final AppClass app;

    public AppLifecycleObserver(AppClass app) {
        this.app = app;
    }
}
