/*
 * Base fragment that wraps its host context in a ContextWrapper and injects the fragment once on
 * attach. Both onAttach overloads create the wrapper if it is missing and then call
 * injectIfNeeded. The injected flag limits injection to a single call. The injection casts this to
 * HomeFragment, so any other subclass fails there with a ClassCastException.
 */
package home.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.base.ProgressBaseFragment;

import com.pelveno.reader.viewer.convert.image.to.pdf.fragments.homefrag.HomeFragment;

import dagger.hilt.internal.Preconditions;

import injection.HiltContextUtils;

public abstract class HiltFragment extends ProgressBaseFragment {
    public ContextWrapper contextWrapper;
    public boolean disableGetContextFix;
    public boolean injected = false;

    private final void initContextWrapper() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = new ContextWrapper(context);
            disableGetContextFix = HiltContextUtils.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        ContextWrapper context = contextWrapper;
        String message = "onAttach called multiple times with different Context! Hilt Fragments should not be retained.";
        // If a wrapper already exists, the new activity must match the one found by unwrapping it;
        // otherwise checkState throws with this message.
        Preconditions.checkState(context == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity, message);
        initContextWrapper();
        injectIfNeeded();
    }

    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectIfNeeded();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        LayoutInflater localInflater = super.onGetLayoutInflater(bundle);

        // The inflater is cloned onto a wrapper of its own context, so views inflated by this
        // fragment receive a ContextWrapper.
        ContextWrapper context = new ContextWrapper(localInflater.getContext());
        return localInflater.cloneInContext(context);
    }

    @Override
    public final void injectIfNeeded() {
        if (!injected) {
            // The flag is set before injecting, so a later attach never injects a second time.
            injected = true;
            ((HomeFragmentInjector)generatedComponent()).injectHomeFragment((HomeFragment)this);
        }
    }

    @Override
    public final Context getContext() {
        // While detached, this returns null unless the fix is disabled; then the wrapper is
        // returned, created around a null base context if none existed.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }

        initContextWrapper();
        return contextWrapper;
    }
}
