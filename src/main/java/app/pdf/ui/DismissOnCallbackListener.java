package app.pdf.ui;

import android.app.Dialog;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;

/**
 * Dismisses the dialog once the document has loaded.
 */
public final class DismissOnCallbackListener implements OnLoadCompleteListener {
  public final Dialog dialog;

  public DismissOnCallbackListener(Dialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void loadComplete(int nbPages) {
      this.dialog.dismiss();
  }
}
