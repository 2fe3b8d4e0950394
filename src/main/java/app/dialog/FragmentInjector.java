/*
 * Cast target for the application component in InjectableSheetBase, injecting ExitDialogFragment.
 */
package app.dialog;

public interface FragmentInjector {
    void inject(ExitDialogFragment exitDialogFragment);
}
