package com.pelveno.reader.viewer.convert.image.to.pdf.fragments.favoritefrag;

import androidx.lifecycle.ViewModelStoreOwner;

import function.Producer;

import runtime.FunctionBase;

/**
 * Casts whatever the wrapped producer returns to ViewModelStoreOwner; a non-owner result fails
 * here with ClassCastException.
 */
public final class StoreOwnerProvider extends FunctionBase implements Producer {
    public final Producer $ownerProducer;

    public StoreOwnerProvider(Producer ownerProducer) {
        super(0);
        this.$ownerProducer = ownerProducer;
    }

    @Override // function.Producer
    public final Object invoke() {
        return (ViewModelStoreOwner) this.$ownerProducer.invoke();
    }
}
