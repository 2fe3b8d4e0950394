package main;

import android.content.Intent;

import app.ads.ResultCallback;
import app.media.PrefsManager;

import com.pelveno.reader.viewer.convert.image.to.pdf.MainActivity;
import com.pelveno.reader.viewer.convert.image.to.pdf.activities.SettingsActivity;

/**
 * Main's settings icon: after the ad gate, shown or not, settings opens. A shown ad resets the
 * user-action counter.
 */
public final class OpenSettingsCallback implements ResultCallback {
    public final MainActivity activity;

    public OpenSettingsCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdFinished(boolean success) {
        // Only a shown ad starts the action count again from 0.
        if (success) {
            new PrefsManager(activity).setUserActionCount(0);
        }
        // Settings opens whether or not an ad showed, so a failed ad never keeps it closed.
        activity.startActivity(new Intent(activity, SettingsActivity.class));
    }
}
