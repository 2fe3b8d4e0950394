/*
 * Prepares SortBottomSheet for injection. Both attach callbacks run a one-time setup that wraps
 * the base context and then injects through the application component cast to SortSheetInjector.
 * The cast of this to SortBottomSheet limits the class to that subclass. Later code gets the
 * fragment's context and inflater wrapped, and the component stays cached after its first lookup.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import app.hilt.HiltContextUtils;
import com.pelveno.reader.viewer.convert.image.to.pdf.BaseApplication;
import app.viewmodel.ViewModelFactories;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class SortSheetBase extends com.google.android.material.bottomsheet.BottomSheetDialogFragment implements GeneratedComponentManager<Object> {
    
    /**
     * Stays set after detach, and only the first attach creates it.
     */
    public ViewComponentManager.FragmentContextWrapper componentContext;
    /**
     * Taken from HiltContextUtils when the wrapper is created and not re-read later.
     */
    public boolean disableGetContextFix;
    public volatile Object componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Guards inject(). It is set true before the call, so injection is never repeated on
     * re-attach.
     */
    public boolean injected = false;
    
    private void initializeComponentContext() {
        // Runs from either attach callback or from getContext, whichever comes first.
        if (this.componentContext == null) {
            final Context context = super.getContext();
            this.componentContext = (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
            this.disableGetContextFix = HiltContextUtils.isGetContextFixDisabled(super.getContext());
        }
    }
    
    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        final ViewComponentManager.FragmentContextWrapper wrapper = this.componentContext;
        // The new activity must match the one behind the cached wrapper, and a mismatch fails with
        // this message.
        Preconditions.checkState(wrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((SortSheetInjector) this.generatedComponent()).inject((SortBottomSheet) this);
        }
    }
    
    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        this.initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((SortSheetInjector) this.generatedComponent()).inject((SortBottomSheet) this);
        }
    }
    
    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        final LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Not cached: every call yields a new clone bound to a new wrapper.
        return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }
    
    @Override
    public final Object generatedComponent() {
        // The first call resolves the component from the application, and later calls return the
        // cached object without locking.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = ((BaseApplication) super.getContext().getApplicationContext()).generatedComponent();
                }
            }
        }
        return this.componentManager;
    }
    
    @Override
    public final Context getContext() {
        // Null when detached unless the flag was set during wrapper creation.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        this.initializeComponentContext();
        return this.componentContext;
    }
    
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The view model factory wraps the default one from super.getDefaultViewModelProviderFactory().
        return ViewModelFactories.fragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
