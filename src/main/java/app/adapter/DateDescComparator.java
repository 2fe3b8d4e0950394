package app.adapter;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import app.model.PdfFile;

/**
 * Descending by date: the arguments are swapped relative to the ascending order.
 */
public final class DateDescComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t1, T t2) {
        return ComparisonsKt.compareValues(((PdfFile) t2).getDate(), ((PdfFile) t1).getDate());
    }
}
