/*
 * Function reference to FragmentActivationBinding.inflate. ActivationFragment passes its single
 * INSTANCE to BaseBindingFragment as the binding inflater.
 */
package com.elrero.oneui.presentation.feature.activation;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.FragmentActivationBinding;

final class ActivationBindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final ActivationBindingInflater INSTANCE = new ActivationBindingInflater();

    ActivationBindingInflater() {
        // Arity 3 covers the inflater, the parent and the attach flag; the name and signature
        // strings identify the target method.
        super(3,
                FragmentActivationBinding.class,
                "inflate",
                "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/elrero/oneui/databinding/FragmentActivationBinding;",
                0);
    }

    public final FragmentActivationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Rejects a null inflater with an exception; a null parent is allowed through.
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return FragmentActivationBinding.inflate(inflater, parent, attachToParent);
    }

    @Override
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        // Unboxes and casts the untyped Function3 arguments. A null attach flag would throw during
        // unboxing.
        return inflate((LayoutInflater) inflater, (ViewGroup) parent, ((Boolean) attachToParent).booleanValue());
    }
}
