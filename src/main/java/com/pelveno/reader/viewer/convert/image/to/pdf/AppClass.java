/*
 * Application class that sets up app-wide services when the process starts and keeps a weak static
 * handle to itself. onCreate runs the setup in a fixed sequence: store the instance, initialize
 * FirebaseApp, register this class for activity callbacks, start the Mobile Ads SDK with a
 * completion listener, and attach a separate observer object to the process lifecycle. The
 * activity callbacks and lifecycle-owner methods implemented here hold no logic beyond argument
 * null checks.
 */
package com.pelveno.reader.viewer.convert.image.to.pdf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import kotlin.jvm.internal.Intrinsics;

import core.FirebaseApp;

import adsdk.AppLifecycleObserver;

import java.lang.ref.WeakReference;

import com.google.android.gms.ads.MobileAds;

public final class AppClass extends BaseApplication implements Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {
    public static final class Companion {
    }

    /**
     * Weak, so static access never keeps the application object from being collected; it is
     * assigned in onCreate.
     */
    public static WeakReference<AppClass> instance;
    public static final Companion Companion = new Companion();
    /**
     * Built around this application; it, rather than this class, is the object added to the
     * process lifecycle in onCreate.
     */
    public final AppLifecycleObserver lifecycleObserver = new AppLifecycleObserver(this);

    public AppClass() {
        super();
    }

    /**
     * The activity callbacks only check their arguments for null and keep no state.
     */
    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(outState, "outState");
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    /**
     * Empty, like the other LifecycleOwner methods below.
     */
    @Override
    public final void onCreate(LifecycleOwner owner) {
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        instance = new WeakReference<>(this);
        FirebaseApp.initializeApp(this);
        this.registerActivityLifecycleCallbacks(this);
        MobileAds.initialize(this, AdsInitListener.INSTANCE);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this.lifecycleObserver);
        // The preferences file is named after the app_name string resource and opened in private
        // mode.
        SharedPreferences sharedPreferences = this.getSharedPreferences(this.getString(R.string.app_name), Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere\u2026.app_name), MODE_PRIVATE)");
        sharedPreferences.getBoolean("setIsOpenAppAdShow12", true);
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
    }

    @Override
    public final void onPause(LifecycleOwner owner) {
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
    }
}
