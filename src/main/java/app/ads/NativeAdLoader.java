/*
 * Requests one native ad for a FrameLayout unless the purchase flag is set in the app-name
 * preferences. It builds a NativeLoader for the main native unit and registers a NativeAdListener
 * for loaded ads, native options with default video settings, and a NativeAdFailureListener. It
 * then sends a request carrying one test device id. Each registration step catches and logs
 * RemoteException, so a failed step does not stop the later steps or the load.
 */
package app.ads;

import adlog.AdLog;

import adsdk.NativeLoader;
import adsdk.VideoSettings;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.RemoteException;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.util.AdListenerAdapter;
import app.util.NativeListenerAdapter;
import app.util.NativeOptionsParcel;
import app.util.RequestBuilder;
import app.util.RequestData;
import kotlin.jvm.internal.Intrinsics;
import app.util.VideoSettingsParcel;

import com.pelveno.reader.viewer.convert.image.to.pdf.R;

import nativead.NativeUnit;

public final class NativeAdLoader {

    /**
     * loadNativeAd never assigns this field, so it stays null unless other code sets it.
     */
    public NativeUnit nativeAd;

    public final void loadNativeAd(AppCompatActivity context, FrameLayout adViewFrameLayout,
                             final boolean enumIsVisible) {
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences p = context.getSharedPreferences(context.getString(R.string.app_name), Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(p, "context.getSharedPrefere\u2026.app_name), MODE_PRIVATE)");
        // Purchased users get no ad slot: the frame is set to GONE and the method returns before
        // any SDK work.
        if (p.getBoolean("setAppPurchased12", false)) {
            adViewFrameLayout.setVisibility(View.GONE);
            return;
        }

        final String adUnitId = context.getString(R.string.main_native_ad_id);
        NativeLoader.Builder loaderBuilder = new NativeLoader.Builder(context, adUnitId);


        // The listener gets the frame and enumIsVisible so that a loaded ad can be placed in this
        // caller's layout.
        NativeAdListener loadedListener = new NativeAdListener(this, context, enumIsVisible, adViewFrameLayout);

        try {
            loaderBuilder.delegate.setNativeListener(new NativeListenerAdapter(loadedListener));
        } catch (RemoteException e) {
            AdLog.warn("Failed to add google native ad listener", e);
        }

        VideoSettings.Builder videoOptionsBuilder = new VideoSettings.Builder();                                  // Creates an options builder.

        VideoSettings videoOptions = new VideoSettings(videoOptionsBuilder);
        try {
            // The parcel's arguments are positional and their meaning is fixed by the
            // NativeOptionsParcel constructor, so check that constructor before changing any of
            // them.
            loaderBuilder.delegate.setNativeOptions(new NativeOptionsParcel(4, false, -1, false, 1, new VideoSettingsParcel(videoOptions), false, 0));
        } catch (RemoteException e) {
            AdLog.warn("Failed to specify native ad options", e);
        }

        NativeAdFailureListener listener = new NativeAdFailureListener();
        // Sets the listener to be called whenever an ad fails to load.
        try {
            loaderBuilder.delegate.setAdListener(new AdListenerAdapter(listener));
        } catch (RemoteException e) {
            AdLog.warn("Failed to set AdListener.", e);
        }
        NativeLoader adLoader = loaderBuilder.build();
        // Request with the test device list.
        RequestBuilder requestBuilder = new RequestBuilder();
        requestBuilder.testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB");
        try {
            RequestData request = new RequestData(requestBuilder);
            // The request is mapped to a parcel using the loader's context and sent through its
            // service. A RemoteException here is only logged, and nothing retries the load.
            adLoader.service.loadRequest(adLoader.requestMapper.toParcel(adLoader.context, request));
        } catch (RemoteException e) {
            AdLog.error("Failed to load ad.", e);
        }

    }

}
