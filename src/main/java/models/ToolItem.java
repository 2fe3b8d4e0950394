package models;

/**
 * One tool of the Tools tab: its name, its icon (a drawable id) and the hint that tells the tool
 * screen which operation to run.
 */
public class ToolItem {
    public String name;
    public int icon;
    /**
     * Must match the operation name the tool screen checks, such as "split".
     */
    public String hint;

    public ToolItem(String name, int icon, String hint) {
        this.name = name;
        this.icon = icon;
        this.hint = hint;
    }
}
