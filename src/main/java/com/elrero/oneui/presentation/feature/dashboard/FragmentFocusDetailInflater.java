package com.elrero.oneui.presentation.feature.dashboard;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.FocusDetailBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Function reference to FocusDetailBinding.inflate, passed to the base class to build this
 * screen's binding. invoke casts its three arguments as (inflater, parent, attachToParent).
 */
final class FragmentFocusDetailInflater extends FunctionReferenceImpl implements Function3 {

public static final FragmentFocusDetailInflater INSTANCE;

static {
FragmentFocusDetailInflater fragmentFocusDetailInflater = new FragmentFocusDetailInflater();
INSTANCE = fragmentFocusDetailInflater;
}

FragmentFocusDetailInflater() {
super(3, FocusDetailBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/elrero/oneui/databinding/FragmentFocusDetailBinding;", 0);
}

@Override
public Object invoke(Object p1, Object p2, Object p3) {
return this.createBinding((LayoutInflater)p1, (ViewGroup)p2, (Boolean)p3);
}

public final FocusDetailBinding createBinding(LayoutInflater p0, ViewGroup p1, boolean p2) {
return FocusDetailBinding.inflate(p0, p1, p2);
}
}
