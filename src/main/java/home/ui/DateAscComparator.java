/*
 * Orders PdfFile items by dateMillis, oldest first, after casting both arguments to PdfFile.
 */
package home.ui;

import java.util.Comparator;

import models.PdfFile;

import kotlin.comparisons.ComparisonsKt;

public final class DateAscComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t1, T t2) {
        return ComparisonsKt.compareValues(((PdfFile)t1).dateMillis, ((PdfFile)t2).dateMillis);
    }
}
