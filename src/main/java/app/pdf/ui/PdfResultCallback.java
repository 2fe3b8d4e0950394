/*
 * Updates the home PDF list when another screen returns, and also moves the splash screen on to
 * navigation. The returned intent's operationHint chooses the change: 1 renames the selected item,
 * 2 removes it and 3 inserts a new file at the top. Each change is wrapped in a try that swallows
 * every exception, so bad extras or a stale position fail quietly instead of crashing.
 */
package app.pdf.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import home.ui.PdfListAdapter;
import app.media.AppUtils;
import models.PdfFile;

import com.pelveno.reader.viewer.convert.image.to.pdf.activities.SplashActivity;

import java.io.File;
import java.util.Objects;

/**
 * One class serves two hosts. The host is a SplashActivity for proceedToMain and Home's PdfListAdapter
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
        PdfListAdapter adapter = (PdfListAdapter) this.host;
        ActivityResult result = (ActivityResult) o;
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();
            // No data means no hint, so nothing changes. A missing extra gives -1, which matches
            // no branch.
            Integer hint = data == null ? null : data.getIntExtra("operationHint", -1);
            if (hint != null && hint.intValue() == 1) {
                // File renamed
                try {
                    // selectedPosition must point at the item the result refers to. An
                    // out-of-range value throws, and the exception is ignored.
                    PdfFile item = adapter.pdfList.get(adapter.selectedPosition);
                    Intent renameData = result.getData();
                    Objects.requireNonNull(renameData);
                    // String.valueOf turns a missing rename extra into the text "null", which then
                    // becomes the item's name.
                    String newName = String.valueOf(renameData.getStringExtra("rename"));
                    Objects.requireNonNull(item);
                    item.name = newName;
                    adapter.notifyItemChanged(adapter.selectedPosition);
                } catch (Exception ignored) {
                }
            } else if (hint != null && hint.intValue() == 2) {
                // File deleted
                try {
                    int position = adapter.selectedPosition;
                    // The list entry is removed before notifyItemRemoved, so the adapter's count
                    // already matches what the view expects.
                    adapter.pdfList.remove(position);
                    adapter.itemListener.removeItem(position);
                    adapter.notifyItemRemoved(position);
                } catch (Exception ignored) {
                }
            } else if (hint != null && hint.intValue() == 3) {
                // New file created
                try {
                    byte[] bytes = data.getByteArrayExtra("byteArray");
                    String path = data.getStringExtra("path");
                    // A missing path makes new File throw NullPointerException. The catch swallows
                    // it, so no item is added.
                    File file = new File(path);
                    Objects.requireNonNull(bytes);
                    Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    String name = data.getStringExtra("name");
                    Objects.requireNonNull(name);
                    Uri uri = Uri.fromFile(file);
                    String size = AppUtils.formatSize(file.length());
                    long lastModified = file.lastModified();
                    long length = file.length();
                    // The date text is the literal "now", while the size and times come from the
                    // file on disk.
                    PdfFile pdfFile = new PdfFile(name, uri, "now", size, lastModified, length, bitmap, null);
                    adapter.pdfList.add(0, pdfFile);
                    adapter.notifyDataSetChanged();
                    adapter.itemListener.addItem(pdfFile);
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
