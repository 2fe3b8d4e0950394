// Stand-in for the ad SDK's AdLoader (native ads) and its Builder: there is no ad server here, so every
// request fails with no fill, reported on the main thread to the ad listener as the SDK does.
package adsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import app.util.AdListenerAdapter;
import app.util.NativeListenerAdapter;
import app.util.NativeOptionsParcel;
import app.util.RequestData;

public final class NativeLoader {
    public final Context context;
    public final Service service;
    public final RequestMapper requestMapper = new RequestMapper();

    NativeLoader(Context context, Delegate delegate) {
        this.context = context;
        this.service = new Service(delegate);
    }

    public static final class Builder {
        public final Context context;
        public final String adUnitId;
        public final Delegate delegate = new Delegate();

        public Builder(Context context, String adUnitId) {
            this.context = context;
            this.adUnitId = adUnitId;
        }

        public NativeLoader build() {
            return new NativeLoader(context, delegate);
        }
    }

    /** What the builder hands to the loader: the listeners and options. */
    public static final class Delegate {
        public NativeListenerAdapter nativeListener;
        public NativeOptionsParcel nativeOptions;
        public AdListenerAdapter adListener;

        public void setNativeListener(NativeListenerAdapter listener) throws RemoteException {
            this.nativeListener = listener;
        }

        public void setNativeOptions(NativeOptionsParcel options) throws RemoteException {
            this.nativeOptions = options;
        }

        public void setAdListener(AdListenerAdapter listener) throws RemoteException {
            this.adListener = listener;
        }
    }

    /** Turns a request into what the service loads. */
    public static final class RequestMapper {
        /**
         * The request passes through unchanged; the SDK builds a new request parcel here.
         */
        public RequestData toParcel(Context context, RequestData request) {
            return request;
        }
    }

    /** Loads a request: no fill, always. */
    public static final class Service {
        private final Delegate delegate;

        Service(Delegate delegate) {
            this.delegate = delegate;
        }

        public void loadRequest(RequestData request) throws RemoteException {
            final AdListenerAdapter listener = delegate.adListener;
            if (listener != null) {
                new Handler(Looper.getMainLooper()).post(() ->
                        listener.listener.onLoadFailed(new LoadFailure(LoadFailure.NO_FILL, "No fill.")));
            }
        }
    }
}
