package listeners;

import app.model.PdfFile;

/**
 * Lets a list adapter keep the view model's copy of the list in step with its own rows.
 */
public interface FileListListener {
    void refreshList();

    void removeItem(int position);

    void addItem(PdfFile pdfFile);
}
