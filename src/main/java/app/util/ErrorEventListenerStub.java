/*
 * Binder stub that handles only transaction code 1, which reports an early flag access through the
 * shared error reporter and writes a no-exception reply. Any other code returns false, meaning not
 * handled.
 */
package app.util;

import android.os.Parcel;

import core.AdServices;

public final class ErrorEventListenerStub extends BinderStub {
    public ErrorEventListenerStub() {
        super("com.google.android.gms.ads.internal.report.IDynamiteErrorEventListener");
    }

    @Override
    public final boolean onTransact(int code, Parcel args, Parcel reply) {
        if (code != 1) {
            return false;
        }
        AdServices.INSTANCE.errorReporter.report(new EarlyFlagAccess(), "FlagsAccessedBeforeInitialized");
        reply.writeNoException();
        return true;
    }
}
