package home.ui;

import java.util.Comparator;

import models.PdfFile;

import kotlin.comparisons.ComparisonsKt;

/**
 * Orders PdfFile items by sizeBytes, largest first, by passing the arguments to compareValues in
 * swapped order.
 */
public final class SizeDescComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t1, T t2) {
        return ComparisonsKt.compareValues(((PdfFile)t2).sizeBytes, ((PdfFile)t1).sizeBytes);
    }
}
