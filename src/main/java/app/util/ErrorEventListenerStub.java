package app.util;

import android.os.Parcel;

import core.AdServices;

public final class ErrorEventListenerStub extends BinderStub {
    public ErrorEventListenerStub() {
        super("com.google.android.gms.ads.internal.report.IDynamiteErrorEventListener");
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2) {
        if (i != 1) {
            return false;
        }
        AdServices.INSTANCE.errorReporter.report(new EarlyFlagAccess(), "FlagsAccessedBeforeInitialized");
        parcel2.writeNoException();
        return true;
    }
}
