/*
 * Orders PdfFile items by sizeBytes, largest first, by comparing the second argument against the
 * first.
 */
package app.adapter;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import models.PdfFile;

public final class SizeDescComparator<T> implements Comparator<T> {

    @Override
    public final int compare(T t1, T t2) {
        return ComparisonsKt.compareValues(((PdfFile) t2).sizeBytes, ((PdfFile) t1).sizeBytes);
    }
}
