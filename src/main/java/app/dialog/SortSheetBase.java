package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.k0_2;

import app.audio.aac.Preconditions;
import app.component.ComponentManager;
import app.hilt.HiltContextUtils;
import app.viewmodel.ViewModelFactories;
import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * Hilt base for SortBottomSheet. It injects once on attach and wraps contexts so the fragment's
 * component is reachable from them.
 */
public abstract class SortSheetBase extends com.google.android.material.bottomsheet.b_2 implements ComponentManager {
    
    public ViewComponentManager.FragmentContextWrapper componentContext;
    public boolean disableGetContextFix;
    public volatile dagger.hilt.android.internal.managers.f_2 componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    
    private void initializeComponentContext() {
        // The wrapper is built only once, so later calls keep the first context. The flag is read
        // from that same base context.
        if (this.componentContext == null) {
            final Context context = super.w();
            this.componentContext = new ViewComponentManager.FragmentContextWrapper(context, this);
            this.disableGetContextFix = HiltContextUtils.isGetContextFixDisabled(super.w());
        }
    }
    
    @Override
    public final void R(final Activity activity) {
        S = true;
        final ViewComponentManager.FragmentContextWrapper wrapper = this.componentContext;
        // Once a wrapper exists, attaching again with a different activity fails this check, so
        // the fragment must not be kept across activities.
        Preconditions.checkState(wrapper == null || dagger.hilt.android.internal.managers.f_2.b(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
        // The injected flag keeps inject() to one call across both attach callbacks. The cast only
        // holds while the subclass is SortBottomSheet.
        if (!this.injected) {
            this.injected = true;
            ((SortSheetInjector) this.generatedComponent()).inject((SortBottomSheet) this);
        }
    }
    
    @Override
    public final void S(final Context context) {
        super.S(context);
        this.initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((SortSheetInjector) this.generatedComponent()).inject((SortBottomSheet) this);
        }
    }
    
    @Override
    public final LayoutInflater Y(final Bundle bundle) {
        final LayoutInflater inflater = super.Y(bundle);
        // Views inflated by this sheet get the fragment-wrapped context instead of the plain one.
        return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }
    
    @Override
    public final Object generatedComponent() {
        // Volatile field plus lock: concurrent first calls still create only one manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.f_2(this);
                }
            }
        }
        return this.componentManager.s();
    }
    
    @Override
    public final Context w() {
        // Without a base context this returns null, unless disableGetContextFix is set. In that
        // case a wrapper is still built and returned.
        if (super.w() == null && !this.disableGetContextFix) {
            return null;
        }
        this.initializeComponentContext();
        return this.componentContext;
    }
    
    @Override
    public final k0_2.b_2 B() {
        // The view model factory wraps the default one from super.B().
        return ViewModelFactories.fragmentFactory(this, super.B());
    }
}
