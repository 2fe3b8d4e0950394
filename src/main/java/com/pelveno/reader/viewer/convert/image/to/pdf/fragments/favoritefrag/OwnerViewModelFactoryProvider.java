/*
 * Picks the factory for a fragment-scoped view model: the lazily resolved owner's default factory
 * when the owner offers one, otherwise the fragment's own default factory. Resolving the owner
 * reads the shared lazy, so it is computed once for the store, extras and factory providers
 * together.
 */
package com.pelveno.reader.viewer.convert.image.to.pdf.fragments.favoritefrag;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class OwnerViewModelFactoryProvider extends Lambda implements Function0 {
    public final Fragment fragment;
    public final Lazy ownerLazy;

    public OwnerViewModelFactoryProvider(Fragment fragment, Lazy ownerLazy) {
        super(0);
        this.fragment = fragment;
        this.ownerLazy = ownerLazy;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ViewModelProvider.Factory factory;
        ViewModelStoreOwner viewModelValue = ((ViewModelStoreOwner) this.ownerLazy.getValue());
        HasDefaultViewModelProviderFactory factoryOwner = viewModelValue instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory)viewModelValue : null;
        // Both conditions must hold; an owner without a default factory, or one returning null,
        // falls through to the fragment.
        if (factoryOwner != null && (factory = factoryOwner.getDefaultViewModelProviderFactory()) != null) {
            return factory;
        }
        // The fallback is checked for null too, so this method returns a factory or throws.
        ViewModelProvider.Factory fallbackFactory = this.fragment.getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(fallbackFactory, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
        return fallbackFactory;
    }
}
