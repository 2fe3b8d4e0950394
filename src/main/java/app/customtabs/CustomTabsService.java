/*
 * Client side of a binder interface for a custom tabs service. Stub.Proxy wraps a remote IBinder
 * and turns warmup and newSession into transactions tagged with the service's interface token.
 * Each call reads back an int result as a boolean.
 */
package app.customtabs;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface CustomTabsService extends IInterface {

    abstract class Stub extends Binder implements CustomTabsService {

        public static final int DEFAULT_CODE = 0;

        public static final class Proxy implements CustomTabsService {

            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public final IBinder asBinder() {
                return remote;
            }

            @Override
            public final boolean warmup() throws RemoteException {
                // Both parcels come from the pool and are recycled in finally, so they are
                // returned even if transact or readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    data.writeLong(0);

                    // Flags 0 make this a synchronous call that blocks until the reply is filled.
                    remote.transact(2, data, reply, 0);

                    // Rethrows any exception recorded by the remote side before the result int is
                    // read.
                    reply.readException();

                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public final boolean newSession(CustomTabsCallback session) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    // The cast requires a CustomTabsCallback.Stub; any other implementation throws
                    // ClassCastException. The stub is sent as a binder the service can call back
                    // through.
                    data.writeStrongBinder((CustomTabsCallback.Stub) session);

                    remote.transact(3, data, reply, 0);

                    reply.readException();

                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

    }

    boolean warmup() throws RemoteException;

    boolean newSession(CustomTabsCallback cb) throws RemoteException;

}
