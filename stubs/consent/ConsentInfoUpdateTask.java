// Stand-in for the User Messaging Platform's consent-info update: with no server, the update finds consent not
// required, stores that status and reports success.
package consent;

import android.app.Activity;

import com.google.android.ump.ConsentInformation.OnConsentInfoUpdateSuccessListener;

import consentrequest.ConsentRequestParams;

public final class ConsentInfoUpdateTask implements Runnable {
    private final ConsentUpdater updater;
    private final OnConsentInfoUpdateSuccessListener listener;

    /**
     * Activity and params go unused, unlike the platform's request.
     */
    public ConsentInfoUpdateTask(ConsentUpdater updater, Activity activity, ConsentRequestParams params, OnConsentInfoUpdateSuccessListener listener) {
        this.updater = updater;
        this.listener = listener;
    }

    @Override
    public void run() {
        ConsentInformation information = updater.information;
        information.setConsentStatus(ConsentInformation.NOT_REQUIRED);
        synchronized (information.lock) {
            information.requestPending = false;
        }
        listener.onConsentInfoUpdateSuccess();
    }
}
