package com.pelveno.reader.viewer.convert.image.to.pdf.fragments.toolsfrag;

import ads.omid.OmidManager;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import delegate.LazyValue;

import extras.ViewModelExtras;

import function.Producer;

import runtime.FunctionBase;

/**
 * Supplies creation extras from the owner when it offers defaults.
 */
public final class OwnerCreationExtrasProvider extends FunctionBase implements Producer {
    public final LazyValue $owner$delegate;

    public OwnerCreationExtrasProvider(LazyValue ownerLazy) {
        super(0);
        this.$owner$delegate = ownerLazy;
    }

    @Override // function.Producer
    public final Object invoke() {
        ViewModelStoreOwner viewModelValue = OmidManager.getViewModelValue(this.$owner$delegate);
        // Owners without a default factory get no extras from themselves.
        HasDefaultViewModelProviderFactory factoryOwner = viewModelValue instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory)viewModelValue : null;
        ViewModelExtras extras = factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : null;
        // Falls back to the empty extras object so the result is never null.
        return extras == null ? ViewModelExtras.Empty.INSTANCE : extras;
    }
}
