/*
 * Supplies creation extras from the lazily resolved owner: the owner's default extras when it
 * offers a default factory, otherwise CreationExtras.Empty, so the view-model lazy never receives
 * null.
 */
package com.pelveno.reader.viewer.convert.image.to.pdf.fragments.favoritefrag;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class OwnerCreationExtrasProvider extends Lambda implements Function0 {
    public final Lazy ownerLazy;

    public OwnerCreationExtrasProvider(Lazy ownerLazy) {
        super(0);
        this.ownerLazy = ownerLazy;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ViewModelStoreOwner viewModelValue = ((ViewModelStoreOwner) this.ownerLazy.getValue());
        HasDefaultViewModelProviderFactory factoryOwner = viewModelValue instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory)viewModelValue : null;
        CreationExtras extras = factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : null;
        // Example: an owner that only implements ViewModelStoreOwner, or one returning null
        // extras, yields the Empty instance.
        return extras == null ? CreationExtras.Empty.INSTANCE : extras;
    }
}
