/*
 * Zero-argument function that returns the fragment it was built with. AccountFragment passes it as
 * the owner producer, so its ViewModel is scoped to the fragment itself.
 */
package com.elrero.oneui.presentation.feature.account;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class AccountFragmentProvider extends Lambda<Fragment> implements Function0<Fragment> {
    final Fragment fragment;

    public AccountFragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Fragment invoke() {
        return this.fragment;
    }
}
