/*
 * Orders PdfFile items by dateMillis, newest first, by passing the two arguments to compareValues
 * in swapped order.
 */
package app.adapter;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import models.PdfFile;

public final class DateDescComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t1, T t2) {
        return ComparisonsKt.compareValues(((PdfFile) t2).dateMillis, ((PdfFile) t1).dateMillis);
    }
}
