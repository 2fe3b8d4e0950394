/*
 * Retries opening a protected PDF with the password typed into the dialog. A non-empty entry is
 * stored on the activity, and then the viewer reloads the document from its URI with that
 * password. A successful load closes the dialog through DismissOnLoadListener. A load error goes
 * to PasswordErrorHandler, which receives the edit text, icon, title and activity so it can react
 * in the dialog.
 */
package app.pdf.ui;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.github.barteksc.pdfviewer.source.UriSource;
import com.github.barteksc.pdfviewer.util.FitPolicy;

import kotlin.jvm.internal.Intrinsics;

import com.github.barteksc.pdfviewer.PDFView;
import com.pelveno.reader.viewer.convert.image.to.pdf.activities.PDFViewerActivity;

public final class PasswordSubmitClickListener implements View.OnClickListener {
  public final PDFViewerActivity activity;

  public final EditText editText;

  public final Dialog dialog;

  public final Drawable icon;

  public final TextView title;

  public PasswordSubmitClickListener(PDFViewerActivity activity, EditText editText, Dialog dialog, Drawable icon, TextView title) {
    this.activity = activity;
    this.editText = editText;
    this.dialog = dialog;
    this.icon = icon;
    this.title = title;
  }

  @Override
  public final void onClick(View view) {
    Intrinsics.checkNotNullParameter(this.activity, "this$0");
    Intrinsics.checkNotNullParameter(this.editText, "$editText");
    Intrinsics.checkNotNullParameter(this.dialog, "$dialog");
    Intrinsics.checkNotNullParameter(this.title, "$title");
    String password = this.editText.getText().toString();
    // An empty entry does nothing, and the dialog stays open without any message.
    if (!TextUtils.isEmpty(password)) {
      // The password is stored before loading, so the activity keeps the last attempted password
      // even when that load fails.
      this.activity.password = password;
      PDFView pdfView = this.activity.pdfView;
      // The document is always reopened from pathOfItemUri as a URI, even when the viewer also has
      // a file path.
      Uri uri = Uri.parse(this.activity.pathOfItemUri);
      PDFView.Configurator builder = pdfView.fromSource(new UriSource(uri));
      // FitPolicy.BOTH scales each page so that it fits both the width and the height of the view.
      FitPolicy fit = FitPolicy.BOTH;
      builder.autoSpacing(true);
      builder.pageFitPolicy(fit);
      builder.password(password);
      builder.scrollHandle(new DefaultScrollHandle(this.activity));
      builder.onLoad(new DismissOnLoadListener(this.dialog));
      builder.onError(new PasswordErrorHandler(this.editText, this.icon, this.title, this.activity));
      // Loading is asynchronous, so onClick returns before either the load or the error listener
      // has run.
      builder.load();
    }
  }
}
