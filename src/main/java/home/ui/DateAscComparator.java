package home.ui;

import java.util.Comparator;

import model.PdfFile;

import util.CompareUtils;

/**
 * Orders files by date, ascending.
 */
public final class DateAscComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t1, T t2) {
        return CompareUtils.compareValues(((PdfFile)t1).date, ((PdfFile)t2).date);
    }
}
