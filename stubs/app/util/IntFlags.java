// Stand-in for ExoPlayer's FlagSet (a set of int flags, read by position) under the name the merged code uses.
package app.util;

import android.util.SparseBooleanArray;

public final class IntFlags {
    private final SparseBooleanArray flags = new SparseBooleanArray();

    public void add(int flag) {
        flags.put(flag, true);
    }

    public int size() {
        return flags.size();
    }

    /** The flag at the given position, in ascending order. */
    public int get(int index) {
        return flags.keyAt(index);
    }
}
