package listeners;

import models.PdfFile;

/**
 * Lets a list adapter keep the list it was loaded from in step with its rows.
 */
public interface FileListListener {
    void refreshList();

    /**
     * Keeps the loaded list's entries aligned with the adapter's row positions.
     */
    void removeItem(int position);

    void addItem(PdfFile file);
}
