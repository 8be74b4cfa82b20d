/*
 * Adapts FocusDetailBinding.inflate to a Kotlin Function3 so the base fragment can inflate this
 * screen's binding. invoke casts its untyped arguments and calls createBinding, which inflates the
 * layout.
 */
package com.elrero.oneui.presentation.feature.dashboard;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.FocusDetailBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class FragmentFocusDetailInflater extends FunctionReferenceImpl implements Function3 {

public static final FragmentFocusDetailInflater INSTANCE = new FragmentFocusDetailInflater();

FragmentFocusDetailInflater() {
// Arity 3, the owner class, the method name and its JVM signature describe the referenced inflate
// method to Kotlin reflection.
super(3, FocusDetailBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/elrero/oneui/databinding/FragmentFocusDetailBinding;", 0);
}

@Override
public Object invoke(Object inflater, Object parent, Object attachToParent) {
// Casting attachToParent to Boolean and unboxing it throws NullPointerException if it is null.
return this.createBinding((LayoutInflater)inflater, (ViewGroup)parent, (Boolean)attachToParent);
}

public final FocusDetailBinding createBinding(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
return FocusDetailBinding.inflate(inflater, parent, attachToParent);
}
}
