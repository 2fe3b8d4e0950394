package app.adapter;

import java.util.Comparator;

import app.parcel.CompareUtils;

import models.PdfFile;

/**
 * Ascending by date; elements must be PdfFile or the cast throws.
 */
public final class DateAscComparator<T> implements Comparator<T> {

    @Override
    public final int compare(T t1, T t2) {
        return CompareUtils.compareNullable(((PdfFile) t1).getDate(), ((PdfFile) t2).getDate());
    }
}
