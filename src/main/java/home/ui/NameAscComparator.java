/*
 * Orders PdfFile items by name, ascending, using case-sensitive String ordering through
 * compareValues.
 */
package home.ui;

import java.util.Comparator;

import models.PdfFile;

import kotlin.comparisons.ComparisonsKt;

public final class NameAscComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t1, T t2) {
        return ComparisonsKt.compareValues(((PdfFile)t1).name, ((PdfFile)t2).name);
    }
}
