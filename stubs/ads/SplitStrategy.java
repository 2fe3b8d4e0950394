// Stand-in for Guava's Splitter.Strategy under the name OmidManager uses.
package ads;

import java.util.Iterator;

import text.Splitter;

public interface SplitStrategy {
    Iterator iterateSplits(Splitter splitter, CharSequence input);
}
