/*
 * Returns the fragment given to its constructor; FocusDetailFragment passes itself, so its view
 * model store comes from this fragment.
 */
package com.elrero.oneui.presentation.feature.dashboard;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentProvider extends Lambda<Fragment> implements Function0<Fragment> {

final Fragment fragment;

public FragmentProvider(Fragment fragment) {
super(0);
this.fragment = fragment;
}

@Override
public final Fragment invoke() {
return this.fragment;
}
}
