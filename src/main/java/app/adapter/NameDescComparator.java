/*
 * Orders PdfFile items by name in descending order by swapping the arguments, so a null name comes
 * last.
 */
package app.adapter;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import models.PdfFile;

public final class NameDescComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t1, T t2) {
        return ComparisonsKt.compareValues(((PdfFile) t2).getName(), ((PdfFile) t1).getName());
    }
}
