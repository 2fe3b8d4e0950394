package listeners;

/**
 * Hears the list style picked in the style dialog: 1 list, 2 two-column grid, 3 three-column grid.
 */
public interface LayoutListener {
    /**
     * style is 1, 2 or 3. No other value is defined here.
     */
    void onStyleChanged(int style);
}
