/*
 * Kotlin object whose @JvmStatic functions let Java callers use these helpers as static methods.
 * Sharing and opening turn raw files into FileProvider uris under the "<package>.provider"
 * authority and grant read access to the receiving app. Rename and delete come in a File form and
 * a uri form, each reporting success as a Boolean. Size text and thumbnails forward to the
 * top-level helpers in MediaHelpers.kt.
 */
package app.media

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.net.Uri
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.widget.Toast
import androidx.core.content.FileProvider
import java.io.File

/**
 * File helpers of the app's screens: messages, share, open, rename, delete, paths and thumbnails.
 */
object AppUtils {

    @JvmStatic
    fun showToast(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * showMessage and showPath are plain aliases of showToast.
     */
    @JvmStatic
    fun showMessage(context: Context, message: String) {
        showToast(context, message)
    }

    @JvmStatic
    fun showPath(context: Context, path: String) {
        showToast(context, path)
    }

    @JvmStatic
    fun formatSize(bytes: Long): String = app.media.formatSize(bytes)

    /**
     * getThumbnail and loadBitmap make the same call: a 200-pixel-wide render of page one, or
     * null.
     */
    @JvmStatic
    fun getThumbnail(context: Context, uri: Uri): Bitmap? = app.media.loadBitmap(context, uri)

    @JvmStatic
    fun loadBitmap(context: Context, uri: Uri): Bitmap? = app.media.loadBitmap(context, uri)

    /** A uri for a file of the app or of shared storage that other apps may read. */
    private fun fileUri(context: Context, file: File): Uri =
        FileProvider.getUriForFile(context, context.packageName + ".provider", file)

    @JvmStatic
    fun shareUri(context: Context, uri: Uri) {
        // A file uri is rewritten to a FileProvider uri, since a raw path cannot be granted to
        // another app; other uris pass through. uri.path!! throws when a file uri has no path.
        val intent = Intent(Intent.ACTION_SEND)
            .setType("application/pdf")
            .putExtra(Intent.EXTRA_STREAM, if (uri.scheme == "file") fileUri(context, File(uri.path!!)) else uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // Unlike openUri, nothing is caught here; a failure to start the chooser reaches the
        // caller.
        context.startActivity(Intent.createChooser(intent, "Share PDF"))
    }

    @JvmStatic
    fun shareFile(context: Context, uri: Uri) {
        shareUri(context, uri)
    }

    @JvmStatic
    fun shareFile(context: Context, path: String) {
        // The path already becomes a content uri here, so shareUri passes it through unchanged.
        shareUri(context, fileUri(context, File(path)))
    }

    @JvmStatic
    fun openUri(context: Context, uri: Uri) {
        val intent = Intent(Intent.ACTION_VIEW)
            .setDataAndType(uri, "application/pdf")
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // Any exception from startActivity becomes a toast instead of reaching the caller.
        try {
            context.startActivity(Intent.createChooser(intent, "Open with"))
        } catch (e: Exception) {
            showToast(context, "No app can open this file")
        }
    }

    @JvmStatic
    fun openFile(context: Context, file: File) {
        openUri(context, fileUri(context, file))
    }

    /** Renames the file in its folder and lets the media index know; true when it was renamed. */
    @JvmStatic
    fun renameFile(context: Context, file: File, newName: String): Boolean {
        val target = File(file.parentFile, newName)
        // renameTo reports failure through its result; only on success are both the old and new
        // paths scanned, so the media index can drop the old entry and add the new one.
        val renamed = file.renameTo(target)
        if (renamed) {
            MediaScannerConnection.scanFile(context, arrayOf(file.path, target.path), null, null)
        }
        return renamed
    }

    /** Renames a document or media item given by its uri; true when it was renamed. */
    @JvmStatic
    fun renameDocument(context: Context, uri: Uri, newName: String): Boolean {
        return try {
            // Document uris go through DocumentsContract; any other uri is updated as a MediaStore
            // row's display name, success meaning at least one row changed.
            if (DocumentsContract.isDocumentUri(context, uri)) {
                DocumentsContract.renameDocument(context.contentResolver, uri, newName) != null
            } else {
                val values = ContentValues()
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, newName)
                context.contentResolver.update(uri, values, null, null) > 0
            }
        } catch (e: Exception) {
            false
        }
    }

    @JvmStatic
    fun deleteFileFromUri(context: Context, uri: Uri?): Boolean {
        // A null uri counts as not deleted; success means the resolver removed at least one row.
        if (uri == null) return false
        return try {
            context.contentResolver.delete(uri, null, null) > 0
        } catch (e: Exception) {
            false
        }
    }

    @JvmStatic
    fun deleteFile(context: Context, file: File): Boolean = file.delete()

    /** The file path behind a media uri (its DATA column), or the uri's own path. */
    @JvmStatic
    fun filePath(context: Context, uri: Uri): String {
        try {
            context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) {
                    val path = cursor.getString(0)
                    if (path != null) return path
                }
            }
        } catch (e: Exception) {
        }
        return uri.path ?: uri.toString()
    }

    /**
     * Alias of filePath.
     */
    @JvmStatic
    fun getPathFromUri(context: Context, uri: Uri): String = filePath(context, uri)
}
