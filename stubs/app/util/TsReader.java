// Stand-in for ExoPlayer's TsExtractor (its section readers by PID and how many PMTs are awaited) under the name the merged code uses.
package app.util;

import android.util.SparseArray;

public final class TsReader {
    /** The reader of each PID's payload. */
    public final SparseArray<SectionReader> readers = new SparseArray<>();
    /** remainingPmts: program map tables still to read. */
    public int readerCount;
}
