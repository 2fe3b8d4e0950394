/*
 * Reacts to load errors from the PDF view while a password is being entered. Only an error whose
 * message contains the library's password text marks the field. It then puts the error icon at the
 * field's right end, sets the label to "Incorrect password" and applies the text_red_color colour.
 * PasswordTextWatcher undoes this on the next edit.
 */
package app.pdf.ui;

import android.graphics.drawable.Drawable;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;

import com.pelveno.reader.viewer.convert.image.to.pdf.R;
import com.pelveno.reader.viewer.convert.image.to.pdf.activities.PDFViewerActivity;

public final class PasswordErrorHandler implements OnErrorListener {
    public final EditText editText;
    public final Drawable errorIcon;
    public final TextView messageText;
    public final PDFViewerActivity activity;

    public PasswordErrorHandler(EditText editText, Drawable errorIcon, TextView messageText, PDFViewerActivity activity) {
        this.editText = editText;
        this.errorIcon = errorIcon;
        this.messageText = messageText;
        this.activity = activity;
    }

    @Override
    public final void onError(Throwable throwable) {
        String message;
        // A null throwable or null message counts as no match, and every other error leaves the
        // views unchanged.
        boolean passwordRequired = throwable != null && (message = throwable.getMessage()) != null && message.contains("Password required or incorrect password");

        if (passwordRequired) {
            this.editText.setCompoundDrawablesWithIntrinsicBounds(null, null, this.errorIcon, null);
            this.messageText.setText("Incorrect password");
            TextView textView = this.messageText;
            textView.setTextColor(ContextCompat.getColor(this.activity, R.color.text_red_color));
        }
    }
}
