/*
 * Injection hook that SortSheetBase casts the application component to.
 */
package app.dialog;

public interface SortSheetInjector {
    void inject(SortBottomSheet bottomSheet);
}
