package app.dialog;

import android.app.Activity;
import android.view.View;

/**
 * Click handler that finishes the host activity of the given exit dialog fragment.
 */
public final class FinishOnClickListener implements View.OnClickListener {
    public final ExitDialogFragment fragment;

    public FinishOnClickListener(ExitDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Activity activity = this.fragment.getActivity();
        // A null result from getActivity() turns the click into a no-op.
        if (activity != null) {
            activity.finish();
        }
    }
}
