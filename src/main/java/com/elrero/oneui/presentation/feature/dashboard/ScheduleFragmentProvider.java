/*
 * Zero-argument function returning the fragment it was built with; ScheduleFragment uses it as the
 * owner producer for its view model store.
 */
package com.elrero.oneui.presentation.feature.dashboard;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ScheduleFragmentProvider extends Lambda<Fragment> implements Function0<Fragment> {
    
    final Fragment fragment;
    
    public ScheduleFragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
    
    @Override
    public final Fragment invoke() {
        return fragment;
    }
}
