package listeners;

/**
 * Actions of the options sheet for a row of the device list (a file reached through its content
 * URI).
 */
public interface FileMenuListener {
    void onDelete();

    void onShare();

    void onRename(String newName);

    void onAddToFavorite();
}
