package app.media;

import java.io.File;

/**
 * The PDF files that the tools create, in the same output folder as FileUtils.
 */
public final class FileStorage {
    public static final FileStorage INSTANCE = new FileStorage();

    private FileStorage() {
    }

    /**
     * Only the output folder is created. The returned path ends in ".pdf", and no file is made
     * here.
     */
    public File createFile(String name) {
        return FileUtils.INSTANCE.getPdfFile(name);
    }
}
