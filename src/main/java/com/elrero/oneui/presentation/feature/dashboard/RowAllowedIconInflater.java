/*
 * Wraps RowAllowedIconBinding.inflate as a Kotlin Function3 so ItemAdapter can inflate
 * allowed-icon rows. invoke casts its untyped arguments and calls createBinding.
 */
package com.elrero.oneui.presentation.feature.dashboard;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.RowAllowedIconBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class RowAllowedIconInflater extends FunctionReferenceImpl implements Function3 {

public static final RowAllowedIconInflater INSTANCE = new RowAllowedIconInflater();

RowAllowedIconInflater() {
// Arity 3, the owner class, the method name and its JVM signature describe the referenced inflate
// method to Kotlin reflection.
super(3, RowAllowedIconBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/elrero/oneui/databinding/RowAllowedIconBinding;", 0);
}

@Override
public Object invoke(Object inflater, Object parent, Object attachToParent) {
// Casting attachToParent to Boolean and unboxing it throws NullPointerException if it is null.
return this.createBinding((LayoutInflater)inflater, (ViewGroup)parent, (Boolean)attachToParent);
}

public final RowAllowedIconBinding createBinding(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
return RowAllowedIconBinding.inflate(inflater, parent, attachToParent);
}
}
