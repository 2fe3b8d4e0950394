/*
 * Hands the host activity's default view-model creation extras to an activity-scoped view-model
 * lazy when invoked; requireActivity throws if the fragment is not attached at that moment.
 */
package com.pelveno.reader.viewer.convert.image.to.pdf.fragments.toolsfrag;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ActivityCreationExtrasProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public ActivityCreationExtrasProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
