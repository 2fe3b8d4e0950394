// Stand-in for the custom tabs callback binder interface (android.support.customtabs.ICustomTabsCallback, androidx.browser) under the name the code uses.
package app.customtabs;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface CustomTabsCallback extends IInterface {

    /** The local side of the callback: a Binder that is itself the callback, as a session passes it to the service. */
    abstract class Stub extends Binder implements CustomTabsCallback {
        /**
         * Unlike AIDL's Stub, no onTransact dispatches calls.
         */
        public Stub() {
            attachInterface(this, "android.support.customtabs.ICustomTabsCallback");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
