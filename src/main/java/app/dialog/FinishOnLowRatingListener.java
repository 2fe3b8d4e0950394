/*
 * Closes the host activity of an ExitDialogFragment when the rating bar reaches 3.0 or lower.
 * fromUser is ignored, so programmatic changes count too.
 */
package app.dialog;

import android.app.Activity;
import android.widget.RatingBar;

public final class FinishOnLowRatingListener implements RatingBar.OnRatingBarChangeListener {
    public final ExitDialogFragment fragment;

    public FinishOnLowRatingListener(ExitDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.widget.RatingBar.OnRatingBarChangeListener
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // A rating of three stars or less simply closes the screen
        if (rating <= 3.0F) {
            // Null once the fragment is detached, and the rating then has no effect.
            Activity activity = this.fragment.getActivity();
            if (activity != null) {
                activity.finish();
            }
        }
    }
}
