package listeners;

/**
 * Actions of the options sheet for a favourite (a private copy reached through its path).
 */
public interface FileActionsCallback {
    /** The favourite was taken off the list (its copy is already deleted). */
    void onDeleteRequest();

    /**
     * Shows the favourite's path, through which its private copy is reached.
     */
    void onShowPath();

    void onRename(String newName);

    /** The file was deleted. */
    void onDelete();

    void onShare();
}
