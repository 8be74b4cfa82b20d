/*
 * Zero-argument function that returns the fragment passed to its constructor;
 * UsingAppAutomationFragment uses it as the owner producer behind its view model store lookup.
 */
package com.elrero.oneui.presentation.feature.dashboard;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AutomationFragmentProvider extends Lambda<Fragment> implements Function0<Fragment> {
    
    final Fragment fragment;
    
    public AutomationFragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
    
    @Override
    public final Fragment invoke() {
        return fragment;
    }
}
