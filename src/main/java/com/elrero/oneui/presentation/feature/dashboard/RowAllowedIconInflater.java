package com.elrero.oneui.presentation.feature.dashboard;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.RowAllowedIconBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Function reference to RowAllowedIconBinding.inflate, used for icon-only rows. invoke casts the
 * arguments as (inflater, parent, attachToParent) and unboxes the flag.
 */
final class RowAllowedIconInflater extends FunctionReferenceImpl implements Function3 {

public static final RowAllowedIconInflater INSTANCE;

static {
RowAllowedIconInflater rowAllowedIconInflater = new RowAllowedIconInflater();
INSTANCE = rowAllowedIconInflater;
}

RowAllowedIconInflater() {
super(3, RowAllowedIconBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/elrero/oneui/databinding/RowAllowedIconBinding;", 0);
}

@Override
public Object invoke(Object p1, Object p2, Object p3) {
return this.createBinding((LayoutInflater)p1, (ViewGroup)p2, (Boolean)p3);
}

public final RowAllowedIconBinding createBinding(LayoutInflater p0, ViewGroup p1, boolean p2) {
return RowAllowedIconBinding.inflate(p0, p1, p2);
}
}
