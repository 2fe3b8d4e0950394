package app.pdf.ui;

/**
 * A single action that runs against a BaseActivity.
 */
public interface ActionCallback {
  void onAction(BaseActivity activity);
}
