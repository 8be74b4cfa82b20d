package com.elrero.oneui.presentation.feature.account;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.FragmentAccountBinding;

/**
 * Function reference to FragmentAccountBinding.inflate with arity 3: inflater, optional parent,
 * attach flag.
 */
final class AccountBindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final AccountBindingInflater INSTANCE = new AccountBindingInflater();

    AccountBindingInflater() {
        super(3,
                FragmentAccountBinding.class,
                "inflate",
                "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/elrero/oneui/databinding/FragmentAccountBinding;",
                0);
    }

    public final FragmentAccountBinding inflate(LayoutInflater p0, ViewGroup p1, boolean p2) {
        // Only the inflater must be non-null; the parent may be null.
        Intrinsics.checkNotNullParameter(p0, "p0");
        return FragmentAccountBinding.inflate(p0, p1, p2);
    }

    /**
     * Unboxes the flag, so a null third argument throws NullPointerException.
     */
    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        return inflate((LayoutInflater) obj, (ViewGroup) obj2, ((Boolean) obj3).booleanValue());
    }
}
