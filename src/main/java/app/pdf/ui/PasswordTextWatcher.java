/*
 * Clears the wrong-password marking whenever the password field's text changes. Only
 * afterTextChanged acts: it removes the field's compound drawables, sets the label back to
 * "Password" and restores the sheet_text_color colour, reversing what PasswordErrorHandler sets.
 * The other two callbacks are empty.
 */
package app.pdf.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pelveno.reader.viewer.convert.image.to.pdf.R;
import com.pelveno.reader.viewer.convert.image.to.pdf.activities.PDFViewerActivity;

public final class PasswordTextWatcher implements TextWatcher {
    public final EditText editText;
    public final TextView messageText;
    public final PDFViewerActivity activity;

    public PasswordTextWatcher(EditText editText, TextView messageText, PDFViewerActivity activity) {
        this.editText = editText;
        this.messageText = messageText;
        this.activity = activity;
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // All four drawables are cleared, not only the error icon, so any other compound drawable
        // on this field goes too.
        this.editText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        this.messageText.setText("Password");
        TextView textView = this.messageText;
        textView.setTextColor(ContextCompat.getColor(this.activity, R.color.sheet_text_color));
    }
}
