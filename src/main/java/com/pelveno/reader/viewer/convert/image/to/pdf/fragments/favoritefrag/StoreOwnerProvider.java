/*
 * Runs the given producer and casts its result to ViewModelStoreOwner; wrapped in a lazy, it fixes
 * the owner on first use.
 */
package com.pelveno.reader.viewer.convert.image.to.pdf.fragments.favoritefrag;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class StoreOwnerProvider extends Lambda implements Function0 {
    public final Function0 ownerProducer;

    public StoreOwnerProvider(Function0 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // A producer returning a non-owner fails here with a ClassCastException.
        return (ViewModelStoreOwner) this.ownerProducer.invoke();
    }
}
