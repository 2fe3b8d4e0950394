/*
 * Gives the favourites fragment Hilt's fragment context and one-time field injection. On either
 * onAttach it lazily wraps the base context in a FragmentContextWrapper and then injects;
 * getContext and the layout inflater hand out that wrapper, so code using them sees the fragment's
 * component. Once made, the wrapper is kept, which is why a later attach to a different activity
 * is refused.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.base.ProgressBaseFragment;
import app.viewmodel.ViewModelFactories;

import dagger.hilt.internal.Preconditions;

import com.pelveno.reader.viewer.convert.image.to.pdf.fragments.favoritefrag.FavoriteFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import hiltutil.HiltContextUtils;

public abstract class HiltFragmentBase extends ProgressBaseFragment {
    /**
     * Set before injection runs, so a second attach never injects twice.
     */
    public boolean injected = false;
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean disableGetContextFix;

    @Override
    public final void onAttach(Activity activity) {
        boolean sameActivity;
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // The first attach has no wrapper yet and passes; later attaches must find the same
        // activity behind the wrapper.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            sameActivity = false;
        } else {
            sameActivity = true;
        }

        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        initContextWrapper();
        injectIfNeeded();
    }

    private void initContextWrapper() {
        // Created only once; later calls keep the first wrapper and the flag read alongside it.
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
            this.disableGetContextFix = HiltContextUtils.isGetContextFixDisabled(super.getContext());
        }
    }


    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectIfNeeded();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated with this inflater get the wrapped context rather than the plain one.
        return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Context getContext() {
        // With no base context, as when the fragment is not attached, null is returned unless the
        // fix is disabled.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final void injectIfNeeded() {
        if (!this.injected) {
            this.injected = true;
            // The component is cast to FragmentInjector and this to FavoriteFragment on the next
            // line, so any other subclass fails with ClassCastException.
            Object generatedComponent = generatedComponent();
            ((FragmentInjector) generatedComponent).inject((FavoriteFragment) this);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The favourites view model takes the application, which only this factory supplies.
        return ViewModelFactories.fragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
