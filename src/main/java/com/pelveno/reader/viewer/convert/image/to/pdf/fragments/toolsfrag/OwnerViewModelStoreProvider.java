package com.pelveno.reader.viewer.convert.image.to.pdf.fragments.toolsfrag;

import ads.omid.OmidManager;

import androidx.lifecycle.ViewModelStore;

import util.Strings;

import delegate.LazyValue;

import function.Producer;

import runtime.FunctionBase;

/**
 * Supplies the store of the lazily resolved owner, keeping the tools view model in the fragment's
 * own store.
 */
public final class OwnerViewModelStoreProvider extends FunctionBase implements Producer {
    public final LazyValue $owner$delegate;

    public OwnerViewModelStoreProvider(LazyValue ownerLazy) {
        super(0);
        this.$owner$delegate = ownerLazy;
    }

    @Override // function.Producer
    public final Object invoke() {
        // Reading the lazy value here is what first resolves the owner.
        ViewModelStore viewModelStore = OmidManager.getViewModelValue(this.$owner$delegate).getViewModelStore();
        Strings.checkNotNullExpressionValue(viewModelStore, "owner.viewModelStore");
        return viewModelStore;
    }
}
