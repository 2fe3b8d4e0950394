package app.pdf.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.files.PdfFilesAdapter;
import app.media.AppUtils;
import app.pdf.model.PdfFile;

import com.pelveno.reader.viewer.convert.image.to.pdf.activities.SplashActivity;

import java.io.File;
import java.util.Objects;

/**
 * One class serves two hosts. The host is a SplashActivity for proceedToMain and a PdfFilesAdapter
 * for onActivityResult. Calling either method with the other host throws a ClassCastException.
 */
public final class PdfResultCallback implements ActivityResultCallback {
    public final void proceedToMain() {
        SplashActivity activity = (SplashActivity) this.host;
        activity.cancelTimeout();
        activity.startNavigation();
    }

    @Override
    public final void onActivityResult(Object o) {
        PdfFilesAdapter adapter = (PdfFilesAdapter) this.host;
        ActivityResult result = (ActivityResult) o;
        // -1 is RESULT_OK. Hints: 1 means renamed, 2 means deleted, 3 means created. Any other
        // value is ignored.
        if (result.getResultCode() == -1) {
            Intent data = result.getData();
            Integer hint = data == null ? null : data.getIntExtra("operationHint", -1);
            if (hint != null && hint.intValue() == 1) {
                // File renamed
                try {
                    // selectedPosition has to still point at the item the child activity acted on.
                    PdfFile item = adapter.files.get(adapter.selectedPosition);
                    Intent renameData = result.getData();
                    Objects.requireNonNull(renameData);
                    String newName = String.valueOf(renameData.getStringExtra("rename"));
                    Objects.requireNonNull(item);
                    item.name = newName;
                    adapter.refreshItem(adapter.selectedPosition);
                } catch (Exception ignored) {
                }
            } else if (hint != null && hint.intValue() == 2) {
                // File deleted
                try {
                    int position = adapter.selectedPosition;
                    // Removal and notification share one position, so the list and the views stay
                    // in step.
                    adapter.files.remove(position);
                    adapter.listCallback.onItemRemoved(position);
                    adapter.observer.notifyItemRemoved(position);
                } catch (Exception ignored) {
                }
            } else if (hint != null && hint.intValue() == 3) {
                // New file created
                try {
                    byte[] bytes = data.getByteArrayExtra("byteArray");
                    String path = data.getStringExtra("path");
                    File file = new File(path);
                    Objects.requireNonNull(bytes);
                    Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    String name = data.getStringExtra("name");
                    Objects.requireNonNull(name);
                    Uri uri = Uri.fromFile(file);
                    String size = AppUtils.formatSize(file.length());
                    long lastModified = file.lastModified();
                    long length = file.length();
                    PdfFile pdfFile = new PdfFile(name, uri, "now", size, lastModified, length, bitmap, null, 384);
                    // The new file goes first in the list.
                    adapter.files.add(0, pdfFile);
                    adapter.observer.notifyChanged();
                    adapter.listCallback.onItemAdded(pdfFile);
                } catch (Exception ignored) {
                }
            }
        }
    }

    public PdfResultCallback(Object host) {
        this.host = host;
    }

    public final Object host;
}
