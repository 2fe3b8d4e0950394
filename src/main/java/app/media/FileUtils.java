package app.media;

import android.os.Environment;

import java.io.File;

/**
 * Where the tools write their output: a "PDF Reader" folder in the shared Documents folder.
 */
public final class FileUtils {
    public static final FileUtils INSTANCE = new FileUtils();

    private FileUtils() {
    }

    public File getOutputFolder() {
        // This is the shared Documents folder, not app-private storage. mkdirs runs on every call
        // and does nothing once the folder exists.
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "PDF Reader");
        folder.mkdirs();
        return folder;
    }

    /**
     * The PNG file for an image named name.
     */
    public File getPngFile(String name) {
        // name is given without an extension: "scan" gives "scan.png".
        return new File(getOutputFolder(), name + ".png");
    }

    /**
     * The PDF file for a document named name.
     */
    public File getPdfFile(String name) {
        // name is given without an extension: "scan" gives "scan.pdf" in the output folder.
        return new File(getOutputFolder(), name + ".pdf");
    }
}
