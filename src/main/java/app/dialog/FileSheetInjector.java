package app.dialog;

/**
 * Injection entry point. FileSheetBase casts its generated component to this type for
 * FileOperationsBottomSheet.
 */
public interface FileSheetInjector {
    /**
     * Fills the sheet's injected members from the app's generated component.
     */
    void inject(FileOperationsBottomSheet bottomSheet);
}
