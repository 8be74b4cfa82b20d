/*
 * Function reference to FragmentAccountBinding.inflate. AccountFragment hands its shared INSTANCE
 * to the base fragment as the binding inflater.
 */
package com.elrero.oneui.presentation.feature.account;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.FragmentAccountBinding;

final class AccountBindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final AccountBindingInflater INSTANCE = new AccountBindingInflater();

    AccountBindingInflater() {
        // Arity 3 matches the inflater, parent and attach-to-parent parameters; the name and
        // signature strings describe the referenced method.
        super(3,
                FragmentAccountBinding.class,
                "inflate",
                "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/elrero/oneui/databinding/FragmentAccountBinding;",
                0);
    }

    public final FragmentAccountBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // A null inflater throws here. The parent is passed through unchecked and may be null.
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return FragmentAccountBinding.inflate(inflater, parent, attachToParent);
    }

    @Override
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        // Casts the untyped arguments back. A null attachToParent would throw when unboxed.
        return inflate((LayoutInflater) inflater, (ViewGroup) parent, ((Boolean) attachToParent).booleanValue());
    }
}
