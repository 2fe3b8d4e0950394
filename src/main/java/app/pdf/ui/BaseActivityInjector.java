package app.pdf.ui;

/**
 * Injection entry point for every BaseActivity: the component sets the fields each activity needs.
 */
public interface BaseActivityInjector {
  /**
   * InjectingActivity casts the app component to this type, so the component must implement it.
   */
  void injectBaseActivity(BaseActivity activity);
}
