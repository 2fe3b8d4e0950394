/*
 * Builds lists of PDFs and image URIs from device storage: one reads the app's private Images
 * folder, one queries MediaStore for non-empty PDFs, newest first, and one collects content URIs
 * of all external images. Each call builds a fresh ArrayList, and the functions share no state.
 * The task classes in this program call fetchAllPdfs and fetchAllImages inside Dispatchers.IO.
 */
package app.media

import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.Log
import android.webkit.MimeTypeMap
import models.ImageUri
import models.PdfFile
import java.io.File

suspend fun fetchFavoriteFiles(context: Context): ArrayList<PdfFile> {

    val pdfFiles = ArrayList<PdfFile>()
    // listFiles returns null when the folder is missing, so the safe call below leaves the list
    // empty rather than throwing.
    val folder = File(context.filesDir, "Images")
    Log.d("TAG", "fetchFavoriteFiles: --> call")
    folder.listFiles()?.forEach {file ->
        val uri = Uri.fromFile(file)
        // Each entry holds a file URI, the formatted date and size strings, the raw millis and
        // bytes, a bitmap from loadBitmap, and the absolute path.
        pdfFiles.add(PdfFile(file.name,uri,DateFormats.dateFormat.format(file.lastModified()).toString(),formatSize(file.length()),file.lastModified(),file.length(), loadBitmap(context, uri),file.path))
    }
    Log.d("TAG", "fetchFavoriteFiles: --> final Size --> ${pdfFiles.size}")

    return pdfFiles
}

suspend fun fetchAllPdfs(context: Context): ArrayList<PdfFile> {
    val pdfList = ArrayList<PdfFile>()
    val projection = arrayOf(
        MediaStore.Files.FileColumns._ID,
        MediaStore.Files.FileColumns.DISPLAY_NAME,
        MediaStore.Files.FileColumns.DATE_MODIFIED,
        MediaStore.Files.FileColumns.SIZE,
        MediaStore.Files.FileColumns.DATA
    )
    // The MIME type is bound through the placeholder, and rows reporting zero bytes are excluded.
    val selection = "${MediaStore.Files.FileColumns.MIME_TYPE} = ? AND ${MediaStore.Files.FileColumns.SIZE} > 0"
    val selectionArgs = arrayOf(MimeTypeMap.getSingleton().getMimeTypeFromExtension("pdf"))
    // On Q and later the VOLUME_EXTERNAL constant names the volume; earlier releases pass the
    // literal external volume name.
    val queryUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL)
    } else {
        MediaStore.Files.getContentUri("external")
    }
    // Both handlers only log, so a permission denial or failed query returns whatever rows were
    // already added, possibly none.
    try {
        context.contentResolver.query(
            queryUri, projection, selection, selectionArgs, "${MediaStore.Files.FileColumns.DATE_MODIFIED} DESC"
        )?.use { cursor ->
            if (cursor.moveToFirst()) {
                // Column indices are resolved once per cursor; a missing column throws
                // IllegalArgumentException, which the generic handler catches.
                val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID)
                val dataColumn = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)
                val nameColumn = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DISPLAY_NAME)
                val dateColumn = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATE_MODIFIED)
                val sizeColumn = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.SIZE)
                do {
                    val id = cursor.getLong(idColumn)
                    val path = cursor.getString(dataColumn)
                    // A null display name falls back to a fixed placeholder name.
                    val name = cursor.getString(nameColumn) ?: "File1"
                    // DATE_MODIFIED is in seconds, so multiplying gives millis like
                    // File.lastModified in fetchFavoriteFiles, e.g. 1,234 becomes 1,234,000.
                    val date = cursor.getLong(dateColumn) * 1000L
                    val size = cursor.getLong(sizeColumn)
                    // Appending the row id to the query URI gives a per-file content URI that the
                    // resolver can open without the path.
                    val contentUri = ContentUris.withAppendedId(queryUri, id)
                    pdfList.add(
                        PdfFile(
                            name,contentUri,DateFormats.dateFormat.format(date).toString(),formatSize(size),date,size, null, path
                        ))} while (cursor.moveToNext())
            }
        }
    } catch (e: SecurityException) {
        Log.d("PDF_Error_log", "fetchAllPDFs: ${e.message}")
    } catch (e: Exception) {
        Log.d("PDF_Error_log", "fetchAllPDFs: ${e.message}")
    }
    return pdfList
}


/**
 * Only _ID is projected, with no selection or sort order. Exceptions propagate to the caller, so
 * AllImagesFetchTask is what turns them into an empty list.
 */
fun Context.fetchAllImages():ArrayList<ImageUri> {
    val imageList = ArrayList<ImageUri>()
    val projection = arrayOf(MediaStore.Images.Media._ID)
    val queryUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI

    contentResolver.query(queryUri, projection, null, null, null)?.use { cursor ->
        if (cursor.moveToFirst()) {
            val idColumn = cursor.getColumnIndex(MediaStore.Images.Media._ID)
            do {
                val imageId = cursor.getLong(idColumn)
               val contentUri = ContentUris.withAppendedId(queryUri, imageId)
                imageList.add(ImageUri(contentUri))
                Log.d("TAG", "fetchAllImages: $contentUri" )
            } while (cursor.moveToNext())
        }
    }
    return imageList
}
