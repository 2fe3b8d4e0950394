/*
 * Orders PdfFile items by dateMillis, oldest first; an element that is not a PdfFile makes the
 * cast throw.
 */
package app.adapter;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import models.PdfFile;

public final class DateAscComparator<T> implements Comparator<T> {

    @Override
    public final int compare(T t1, T t2) {
        return ComparisonsKt.compareValues(((PdfFile) t1).dateMillis, ((PdfFile) t2).dateMillis);
    }
}
