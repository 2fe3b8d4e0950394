package app.pdf.ui;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import app.media.AppUtils;

import kotlin.jvm.internal.Intrinsics;

import com.pelveno.reader.viewer.convert.image.to.pdf.activities.PDFViewerActivity;

/**
 * Click handler for the go-to-page dialog. It moves the viewer to the typed page number and closes
 * the dialog only when that number is in range.
 */
public final class PageJumpClickListener implements View.OnClickListener {
  public final PDFViewerActivity activity;

  public final EditText editText;

  public final int maxPage;

  public final Dialog dialog;

  public PageJumpClickListener(EditText editText, PDFViewerActivity activity, int maxPage, Dialog dialog) {
    this.editText = editText;
    this.activity = activity;
    this.maxPage = maxPage;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view) {
    Intrinsics.checkNotNullParameter(this.editText, "$editText");
    Intrinsics.checkNotNullParameter(this.activity, "this$0");
    Intrinsics.checkNotNullParameter(this.dialog, "$dialog");
    String txt = this.editText.getText().toString();
    if (!TextUtils.isEmpty(txt)) {
      // The counter goes up once for any non-empty entry, including one that is rejected later as
      // non-numeric or out of range.
      this.activity.getPrefHelper().setUserActionCount(this.activity.getPrefHelper().getUserActionCount() + 1);
      // Any text that is not all digits is ignored without a message, and the dialog stays open. A
      // leading minus sign fails this check.
      if (TextUtils.isDigitsOnly(txt)) {
        // Only the upper bound is checked, so an entry of "0" goes through. A digit string too
        // long for an int is out of range as well.
        if (txt.length() > 9 || Integer.parseInt(txt) > this.maxPage) {
          AppUtils.showToast(this.activity, "Not in range");
        } else {
          // The jump is skipped when the typed number equals the current page. The entry is 1-based,
          // the viewer's pages are 0-based.
          if (Integer.parseInt(txt) - 1 != this.activity.pdfView.getCurrentPage())
            this.activity.pdfView.jumpTo(Integer.parseInt(txt) - 1);
          this.dialog.dismiss();
        }
      }
    }
  }
}
