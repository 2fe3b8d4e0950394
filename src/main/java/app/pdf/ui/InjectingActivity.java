package app.pdf.ui;

import androidx.appcompat.app.AppCompatActivity;

import com.pelveno.reader.viewer.convert.image.to.pdf.BaseApplication;

/**
 * Injecting base of the app's activities: once the activity has its context, the app's component
 * sets the fields the activity needs.
 */
public abstract class InjectingActivity extends AppCompatActivity {

    public InjectingActivity() {
        super();
        // The listener is registered in the constructor, so injection runs as soon as the context
        // is available, ahead of subclass onCreate code.
        addOnContextAvailableListener(context -> ensureInjected());
    }

    public final Object generatedComponent() {
        // Throws ClassCastException if the application is not a BaseApplication.
        return ((BaseApplication) getApplicationContext()).generatedComponent();
    }

    /**
     * The cast requires every subclass to be a BaseActivity.
     */
    public void ensureInjected() {
        ((BaseActivityInjector) generatedComponent()).injectBaseActivity((BaseActivity) this);
    }
}
