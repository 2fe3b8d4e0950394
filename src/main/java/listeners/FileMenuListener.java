package listeners;

/**
 * Actions of the per-file options sheet for a file of the device list.
 */
public interface FileMenuListener {
    void onDelete();

    void onShare();

    void onRename(String newName);

    /**
     * Puts this file on the list that the Favorites tab shows.
     */
    void onAddToFavorite();
}
