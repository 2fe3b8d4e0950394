/*
 * Runs after the ad step to add a PDF to favorites. If an ad was shown, it resets the user action
 * count. It then sets a refresh flag in preferences and copies the file's content from its URI
 * into an "Images" folder under the app's files directory. A toast reports success or failure. The
 * adapter supplies the activity used as context and the prefs; the file model supplies the URI and
 * the name the copy is saved under.
 */
package home.ui;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import app.ads.ResultCallback;

import app.media.AppUtils;

import models.PdfFile;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class AddToFavoriteCallback implements ResultCallback {
    public final PdfFile fileModel;

    @Override
    public final void onAdFinished(boolean adShown) {
        PdfListAdapter adapter = this.adapter;
        PdfFile fileModel = this.fileModel;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(fileModel, "$pdfFileModel");
        // A shown ad restarts the action count at zero; when no ad was shown the count is left
        // unchanged.
        if (adShown) {
            adapter.prefs.setUserActionCount(0);
        }
        // The refresh flag is written before the copy is tried, so it stays set even when the copy
        // fails.
        adapter.prefs.preferences.edit().putBoolean("setIsRefreshFavorite", true).apply();
        Context context = adapter.activity;
        Uri uri = fileModel.uri;
        String fileName = fileModel.name;
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(fileName, "nameOfFile");
        // Copy the file into the private "Images" folder
        ParcelFileDescriptor descriptor = null;
        try {
            File imagesDir = new File(context.getFilesDir(), "Images");
            // mkdirs returns false when the folder already exists; the result is not checked, so
            // an existing folder is simply reused.
            imagesDir.mkdirs();
            FileDescriptor fileDescriptor;
            // A null URI or missing descriptor fails like an unreadable file.
            if (uri != null && (descriptor = context.getContentResolver().openFileDescriptor(uri, "r")) != null) {
                fileDescriptor = descriptor.getFileDescriptor();
            } else {
                throw new FileNotFoundException(String.valueOf(uri));
            }
            File file = new File(imagesDir, fileName);
            // The copy keeps the model's name; createNewFile does nothing if that file exists, and
            // the FileOutputStream then overwrites its old contents.
            file.createNewFile();
            try (FileInputStream input = new FileInputStream(fileDescriptor);
                 OutputStream output = new FileOutputStream(file)) {
                byte[] buffer = new byte[1024];
                while (true) {
                    int read = input.read(buffer);
                    // read returns -1 at the end of the stream, which stops the loop; each chunk
                    // of up to 1024 bytes is written as soon as it is read.
                    if (read <= 0) {
                        break;
                    }
                    output.write(buffer, 0, read);
                }
            }
        } catch (IOException e) {
            // The user is told that the file was not added, and the success toast is skipped.
            e.printStackTrace();
            AppUtils.showToast(adapter.activity, "file not added to Favorite");
            return;
        } finally {
            // The finally block runs even after the early return in the catch, so the descriptor
            // is closed on success and failure alike; a close error is ignored.
            if (descriptor != null) {
                try {
                    descriptor.close();
                } catch (IOException ignored) {
                }
            }
        }
        AppUtils.showToast(adapter.activity, "file added to Favorite");
    }

    public AddToFavoriteCallback(PdfListAdapter pdfListAdapter, PdfFile pdfFile) {
        super();
        this.adapter = pdfListAdapter;
        this.fileModel = pdfFile;
    }

    public final PdfListAdapter adapter;
}
