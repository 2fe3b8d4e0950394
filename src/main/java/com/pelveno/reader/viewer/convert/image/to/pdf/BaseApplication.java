package com.pelveno.reader.viewer.convert.image.to.pdf;

import android.app.Application;

/**
 * Base of the application class: holds the one component that injects the app's screens.
 */
public abstract class BaseApplication extends Application {
    private AppComponent component;

    /**
     * Created on the first call and reused after that. The result is typed Object, so callers must
     * cast it.
     */
    public final Object generatedComponent() {
        if (component == null) {
            component = new AppComponent(this);
        }
        return component;
    }
}
