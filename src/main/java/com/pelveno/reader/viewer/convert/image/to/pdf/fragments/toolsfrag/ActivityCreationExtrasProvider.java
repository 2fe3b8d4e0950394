package com.pelveno.reader.viewer.convert.image.to.pdf.fragments.toolsfrag;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Supplies the activity's default creation extras for the activity-scoped store.
 */
public final class ActivityCreationExtrasProvider extends Lambda implements Function0 {
    public final Fragment $this_activityViewModels;

    public ActivityCreationExtrasProvider(Fragment fragment) {
        super(0);
        this.$this_activityViewModels = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Throws when the fragment is not attached to an activity.
        return this.$this_activityViewModels.requireActivity().getDefaultViewModelCreationExtras();
    }
}
