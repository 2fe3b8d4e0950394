package app.pdf.ui;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.pelveno.reader.viewer.convert.image.to.pdf.activities.SplashActivity;

/**
 * Once the consent info is up to date, the consent form is shown if it is required; its dismissal
 * starts config loading.
 */
public final class ConsentUpdateListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final SplashActivity activity;

    public ConsentUpdateListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        // The dismissal listener also runs when no form is required, so the ads check happens on
        // both paths.
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, new ConsentFormDismissedListener(activity));
    }
}
