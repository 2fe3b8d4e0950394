/*
 * Closes the given dialog as soon as the PDF viewer reports a finished load, ignoring the page
 * count it receives.
 */
package app.pdf.ui;

import android.app.Dialog;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;

public final class DismissOnLoadListener implements OnLoadCompleteListener {
  public final Dialog dialog;

  public DismissOnLoadListener(Dialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void loadComplete(int nbPages) {
      this.dialog.dismiss();
  }
}
