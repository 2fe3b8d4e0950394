package com.pelveno.reader.viewer.convert.image.to.pdf.fragments.toolsfrag;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import util.Strings;

import function.Producer;

import runtime.FunctionBase;

/**
 * Supplies the activity's ViewModelStore; view models from it are shared across fragments of the
 * activity.
 */
public final class ActivityViewModelStoreProvider extends FunctionBase implements Producer {
    public final Fragment $this_activityViewModels;

    public ActivityViewModelStoreProvider(Fragment fragment) {
        super(0);
        this.$this_activityViewModels = fragment;
    }

    @Override // function.Producer
    public final Object invoke() {
        // Requires an attached fragment; requireActivity throws otherwise.
        ViewModelStore viewModelStore = this.$this_activityViewModels.requireActivity().getViewModelStore();
        Strings.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
        return viewModelStore;
    }
}
