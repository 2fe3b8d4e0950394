package app.dialog;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import listeners.FileActionsCallback;
import listeners.FileMenuListener;
import app.media.AppUtils;

/**
 * Confirms a rename. The typed text gets ".pdf" appended and goes to exactly one of the sheet's
 * two callbacks: the favourite's when the sheet does not work through a URI.
 */
public final class RenameClickListener implements View.OnClickListener {
    public final EditText editText;
    public final FileOperationsBottomSheet sheet;
    public final Dialog dialog;

    public RenameClickListener(EditText editText, FileOperationsBottomSheet fileOperationsBottomSheet, Dialog dialog) {
        this.editText = editText;
        this.sheet = fileOperationsBottomSheet;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        String text = this.editText.getText().toString();
        // Empty text keeps the dialog open and shows a toast. Otherwise "report" is passed on as
        // "report.pdf". Whitespace alone is not empty here, so it is accepted.
        if (!TextUtils.isEmpty(text)) {
            if (!this.sheet.getFromUri()) {
                FileActionsCallback callback = this.sheet.getFavoriteCopyListener();
                if (callback != null) {
                    callback.onRename(text + ".pdf");
                }
            } else {
                FileMenuListener listener = this.sheet.getDeviceFileListener();
                if (listener != null) {
                    listener.onRename(text + ".pdf");
                }
            }
            // The dialog is dismissed even when the chosen callback is null.
            this.dialog.dismiss();
        } else {
            AppUtils.showToast(this.sheet.getAppCompatActivity(), "Please type some text");
        }
    }
}
