package home.ui;

import java.util.Comparator;

import models.PdfFile;

import kotlin.comparisons.ComparisonsKt;

/**
 * Orders PdfFile items by sizeBytes, smallest first, after casting both arguments to PdfFile.
 */
public final class SizeAscComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t1, T t2) {
        return ComparisonsKt.compareValues(((PdfFile)t1).sizeBytes, ((PdfFile)t2).sizeBytes);
    }
}
