package main;

import androidx.lifecycle.Observer;

import com.pelveno.reader.viewer.convert.image.to.pdf.MainActivity;

/**
 * Follows the list style the fragments apply, so the toolbar icon shows the style in use.
 */
public final class FragmentEventObserver implements Observer<Integer> {
    public final MainActivity activity;

    public FragmentEventObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Integer style) {
        // A null value is skipped, and the icon keeps the last style it showed.
        if (style != null) {
            activity.setStyleIcon(style);
        }
    }
}
