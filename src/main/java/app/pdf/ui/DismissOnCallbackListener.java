package app.pdf.ui;

import android.app.Dialog;

import events.LoadListener;

/**
 * Dismisses the dialog once the document has loaded.
 */
public final class DismissOnCallbackListener implements LoadListener {
  public final Dialog dialog;

  public DismissOnCallbackListener(Dialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void onLoaded() {
      this.dialog.dismiss();
  }
}
