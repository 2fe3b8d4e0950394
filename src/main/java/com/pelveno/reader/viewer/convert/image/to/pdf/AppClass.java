package com.pelveno.reader.viewer.convert.image.to.pdf;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.lifecycle.f_2;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.util.b00;

import d8.d_2;

import ha.AdsInitListener;
import ha.AppLifecycleObserver;
import ha.BaseApplication;

import java.lang.ref.WeakReference;

import z4.m_2;

public final class AppClass extends BaseApplication implements Application.ActivityLifecycleCallbacks, f_2 {
    public static final class Companion {
    }

    public static WeakReference<AppClass> instance;
    public static final Companion Companion = new Companion();
    public final AppLifecycleObserver lifecycleObserver = new AppLifecycleObserver(this);

    public AppClass() {
        super();
    }

    /**
     * The activity callbacks only pass their arguments to b00.f and keep no state.
     */
    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        b00.f(activity, "activity");
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        b00.f(activity, "activity");
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        b00.f(activity, "activity");
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        b00.f(activity, "activity");
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        b00.f(activity, "activity");
        b00.f(outState, "outState");
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        b00.f(activity, "activity");
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        b00.f(activity, "activity");
    }

    @Override
    public final void a() {
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // A weak reference, so this static field alone does not keep the Application alive.
        instance = new WeakReference<>(this);
        d_2.e(this);
        // Registers this object, so all the onActivity* overrides above run for every activity.
        this.registerActivityLifecycleCallbacks(this);
        m_2.a(this, AdsInitListener.INSTANCE);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this.lifecycleObserver);
        // The preferences file is named after the app_name string. Changing that string switches
        // to a different, empty file.
        SharedPreferences sharedPreferences = this.getSharedPreferences(this.getString(R.string.app_name), 0);
        b00.d(sharedPreferences, "context.getSharedPrefere\u2026.app_name), MODE_PRIVATE)");
        sharedPreferences.getBoolean("setIsOpenAppAdShow12", true);
    }

    @Override
    public final void c() {
    }

    @Override
    public final void d() {
    }

    @Override
    public final void e() {
    }

    @Override
    public final void f() {
    }

    @Override
    public final void g() {
    }
}
