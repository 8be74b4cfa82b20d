/*
 * Zero-argument function that returns the fragment it holds. ActivationFragment uses it so its
 * ViewModel lives in its own store.
 */
package com.elrero.oneui.presentation.feature.activation;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ActivationFragmentProvider extends Lambda<Fragment> implements Function0<Fragment> {
    final Fragment fragment;

    public ActivationFragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Fragment invoke() {
        return this.fragment;
    }
}
