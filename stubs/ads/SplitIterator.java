// Stand-in for Guava's Splitter.SplittingIterator under the name OmidManager uses.
package ads;

import java.util.Iterator;
import java.util.NoSuchElementException;

import text.Splitter;

/** The pieces of the input between the splitter's separators. */
public final class SplitIterator implements Iterator<String> {
    private final String separator;
    private final String input;
    private int start = 0;

    /**
     * Only the splitter's separator is read here; Guava's iterator also applies the splitter's
     * trimming, empty-piece omission and piece limit.
     */
    public SplitIterator(Splitter splitter, CharSequence input) {
        this.separator = splitter.separator;
        this.input = input.toString();
    }

    @Override
    public boolean hasNext() {
        return start <= input.length();
    }

    @Override
    public String next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        int end = separator.isEmpty() ? -1 : input.indexOf(separator, start);
        if (end < 0) {
            end = input.length();
        }
        String piece = input.substring(start, end);
        start = end + Math.max(separator.length(), 1);
        return piece;
    }
}
