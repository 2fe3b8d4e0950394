// Stand-in for the Kotlin runtime's kotlin.comparisons.compareValues under the name the app's code uses.
package util;

import kotlin.comparisons.ComparisonsKt;

public final class CompareUtils {
    private CompareUtils() {}

    public static <T extends Comparable<?>> int compareValues(T first, T second) {
        return ComparisonsKt.compareValues(first, second);
    }
}
