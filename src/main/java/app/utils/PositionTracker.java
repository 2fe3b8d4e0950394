package app.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Positions of the favourites rows opened in the viewer; the rows are dropped when the viewer
 * reports that their files are gone.
 */
public final class PositionTracker {
    /**
     * Static, so positions outlive any one screen until clear() is called; duplicates are kept.
     */
    private static final List<Integer> positions = new ArrayList<>();

    private PositionTracker() {
    }

    public static void addPosition(int position) {
        positions.add(position);
    }

    /**
     * Returns a copy, so callers can clear() while iterating it.
     */
    public static List<Integer> getRemovedPositions() {
        return new ArrayList<>(positions);
    }

    public static void clear() {
        positions.clear();
    }
}
