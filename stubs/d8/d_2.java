// Stand-in for the shortened FirebaseApp.initializeApp(Context); hands on to the FirebaseApp stand-in.
package d8;

import android.content.Context;

import core.FirebaseApp;

public final class d_2 {
    private d_2() {}

    public static FirebaseApp e(Context context) {
        return FirebaseApp.initializeApp(context);
    }
}
