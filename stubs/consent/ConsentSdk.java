// Stand-in for the User Messaging Platform's entry point as the app's inlined code reaches it.
package consent;

import android.content.Context;

public final class ConsentSdk {
    private static ConsentSdk instance;

    private final ConsentInformation consentInformation;

    private ConsentSdk(Context context) {
        this.consentInformation = new ConsentInformation(context.getApplicationContext());
    }

    public static synchronized ConsentSdk get(Context context) {
        if (instance == null) {
            instance = new ConsentSdk(context);
        }
        return instance;
    }

    public ConsentInformation getConsentInformation() {
        return consentInformation;
    }
}
