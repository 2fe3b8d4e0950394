package com.pelveno.reader.viewer.convert.image.to.pdf.fragments.favoritefrag;

import androidx.fragment.app.Fragment;

import function.Producer;

import runtime.FunctionBase;

/**
 * Returns the fragment itself as the owner of fragment-scoped view models.
 */
public final class OwnerProvider extends FunctionBase implements Producer {
    public final Fragment $this_viewModels;

    public OwnerProvider(Fragment fragment) {
        super(0);
        this.$this_viewModels = fragment;
    }

    @Override // function.Producer
    public final Object invoke() {
        return this.$this_viewModels;
    }
}
