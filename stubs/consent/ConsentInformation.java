// Stand-in for the User Messaging Platform's consent information. The consent status is kept in preferences;
// ads may be requested once an update has found consent not required (no server here, so every update does).
package consent;

import android.content.Context;
import android.content.SharedPreferences;

public final class ConsentInformation implements com.google.android.ump.ConsentInformation {
    public static final int UNKNOWN = 0;
    public static final int NOT_REQUIRED = 1;

    public final Object lock = new Object();
    public boolean requestPending;
    public final ConsentUpdater updater;
    private final SharedPreferences store;

    ConsentInformation(Context context) {
        this.store = context.getSharedPreferences("consent_information", Context.MODE_PRIVATE);
        this.updater = new ConsentUpdater(this);
    }

    public int getConsentStatus() {
        return store.getInt("consent_status", UNKNOWN);
    }

    void setConsentStatus(int status) {
        store.edit().putInt("consent_status", status).apply();
    }

    @Override
    public boolean canRequestAds() {
        return getConsentStatus() == NOT_REQUIRED;
    }
}
