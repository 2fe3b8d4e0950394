/*
 * Receives the store's update info and starts the immediate flow on the activity's
 * appUpdateManager with request code 123. It does so only when an update is available and the
 * immediate type is allowed for it.
 */
package update;

import android.content.IntentSender;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.pelveno.reader.viewer.convert.image.to.pdf.MainActivity;

/**
 * On create: when the store has an update that may be installed at once, starts the immediate
 * update flow.
 */
public final class UpdateCheckListener implements OnSuccessListener<AppUpdateInfo> {
    /**
     * UpdateResumeListener uses this too, so both flows report back to the activity under the same
     * request code.
     */
    public static final int UPDATE_REQUEST_CODE = 123;
    public final MainActivity activity;

    public UpdateCheckListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(AppUpdateInfo info) {
        if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
            try {
                activity.appUpdateManager.startUpdateFlowForResult(info, AppUpdateType.IMMEDIATE, activity, UPDATE_REQUEST_CODE);
            } catch (IntentSender.SendIntentException e) {
                // A failed launch is only logged, and the app carries on without the update.
                e.printStackTrace();
            }
        }
    }
}
