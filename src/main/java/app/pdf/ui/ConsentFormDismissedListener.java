/*
 * Runs when the consent form closes and, once consent allows ad requests, starts the splash
 * screen's remote config load and its timeout, just once. A form error is only logged. The flow
 * still goes on to check canRequestAds, so a failed form does not by itself block startup.
 */
package app.pdf.ui;

import android.util.Log;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.pelveno.reader.viewer.convert.image.to.pdf.activities.SplashActivity;

public final class ConsentFormDismissedListener implements ConsentForm.OnConsentFormDismissedListener {
    public final SplashActivity activity;

    @Override
    public final void onConsentFormDismissed(FormError formError) {
        SplashActivity activity = this.activity;
        if (formError != null) {
            String message = String.format("%s: %s", formError.getErrorCode(), formError.getMessage());
            Log.w("requestConsentForm", message);
        }
        ConsentInformation consentInformation = activity.consentInformation;
        // If ads cannot be requested, this listener does nothing more and the splash flags stay as
        // they were.
        if (consentInformation.canRequestAds()) {
            Log.d("requestConsentForm", "Consent has been gathered ");
            // The adsRequested flag stops a second dismissal from initialising ads again.
            if (!activity.adsRequested) {
                activity.consentDialogVisible = false;
                activity.adsRequested = true;
                activity.initFirebaseConfig();
                activity.startTimeout();
            }
        }
    }

    public ConsentFormDismissedListener(SplashActivity activity) {
        this.activity = activity;
    }
}
