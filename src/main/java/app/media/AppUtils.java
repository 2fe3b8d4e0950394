package app.media;

import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * File helpers of the app: messages, handing a PDF to other apps, renaming and deleting.
 */
public final class AppUtils {
    private AppUtils() {}

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * A Uri other apps can read: file Uris go through the app's FileProvider, content Uris stay.
     */
    public static Uri readableUri(Context context, Uri uri) {
        if ("file".equals(uri.getScheme()))
            return FileProvider.getUriForFile(context, context.getPackageName() + ".provider", new File(uri.getPath()));
        return uri;
    }

    public static void openFile(Context context, File file) {
        openUri(context, Uri.fromFile(file));
    }

    public static void openUri(Context context, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(readableUri(context, uri), "application/pdf").addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            showToast(context, "No app can open this file");
        }
    }

    public static void shareFile(Context context, String path) {
        shareUri(context, Uri.fromFile(new File(path)));
    }

    public static void shareUri(Context context, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("application/pdf").putExtra(Intent.EXTRA_STREAM, readableUri(context, uri)).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(intent, "Share PDF"));
    }

    public static boolean renameFile(Context context, File file, String newName) {
        return file.renameTo(new File(file.getParentFile(), newName));
    }

    /**
     * Renames the document behind a content Uri (its display name) or a file Uri.
     */
    public static boolean renameDocument(Context context, Uri uri, String newName) {
        if ("file".equals(uri.getScheme()))
            return renameFile(context, new File(uri.getPath()), newName);
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, newName);
        return context.getContentResolver().update(uri, values, null, null) > 0;
    }

    public static boolean deleteFileFromUri(Context context, Uri uri) {
        if ("file".equals(uri.getScheme()))
            return new File(uri.getPath()).delete();
        return context.getContentResolver().delete(uri, null, null) > 0;
    }
}
