package app.dialog;

/**
 * Injection entry point. InfoSheetBase casts its generated component to this type for
 * InfoBottomSheet.
 */
public interface InfoSheetInjector {
    /**
     * Fills the sheet's injected members from the app's generated component.
     */
    void inject(InfoBottomSheet bottomSheet);
}
