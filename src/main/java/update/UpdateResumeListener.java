/*
 * Restarts the immediate update flow, with UpdateCheckListener's request code, when the store
 * reports that an update the app triggered is still in progress. Any other availability state does
 * nothing.
 */
package update;

import android.content.IntentSender;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.pelveno.reader.viewer.convert.image.to.pdf.MainActivity;

/**
 * On resume: an immediate update that was started and left unfinished is taken up again.
 */
public final class UpdateResumeListener implements OnSuccessListener<AppUpdateInfo> {
    public final MainActivity activity;

    public UpdateResumeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(AppUpdateInfo info) {
        // This state is reported only for an update flow the app itself started, so this listener
        // never begins a new update.
        if (info.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
            try {
                activity.appUpdateManager.startUpdateFlowForResult(info, AppUpdateType.IMMEDIATE, activity, UpdateCheckListener.UPDATE_REQUEST_CODE);
            } catch (IntentSender.SendIntentException e) {
                // A failed relaunch is only logged.
                e.printStackTrace();
            }
        }
    }
}
