package listeners;

/**
 * Hears the sort order picked in the sort sheet: 1 A-Z, 2 Z-A, 3 oldest, 4 newest, 5 largest, 6 smallest.
 */
public interface SortListener {
    /**
     * sortNumber is 1 to 6. Dates and sizes order by PdfFile's numeric fields.
     */
    void onSortSelected(int sortNumber);
}
