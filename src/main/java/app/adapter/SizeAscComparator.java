package app.adapter;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import app.model.PdfFile;

/**
 * Ascending by size; elements must be PdfFile or the cast throws.
 */
public final class SizeAscComparator<T> implements Comparator<T> {

    @Override
    public final int compare(T t1, T t2) {
        return ComparisonsKt.compareValues(((PdfFile) t1).getSize(), ((PdfFile) t2).getSize());
    }
}
