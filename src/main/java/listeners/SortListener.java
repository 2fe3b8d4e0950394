package listeners;

/**
 * Receives the sort code chosen in the sort sheet: 1 A-Z, 2 Z-A, 3 old first, 4 new first,
 * 5 large first, 6 small first.
 */
public interface SortListener {
    void onSortSelected(int sortCode);
}
