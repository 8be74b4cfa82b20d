/*
 * Wraps ScheduleBinding's static inflate in a three-argument Kotlin function object.
 * ScheduleFragment passes INSTANCE to its base class constructor, which invokes it to inflate the
 * schedule layout.
 */
package com.elrero.oneui.presentation.feature.dashboard;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.ScheduleBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class ScheduleBindingInflater extends FunctionReferenceImpl implements Function3 {
    
    /**
     * It holds no state, so every ScheduleFragment can share this one instance.
     */
    public static final ScheduleBindingInflater INSTANCE = new ScheduleBindingInflater();
    
    ScheduleBindingInflater() {
        super(3, ScheduleBinding.class, "inflate",
                "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/elrero/oneui/databinding/FragmentScheduleBinding;",
                0);
    }
    
    @Override
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        // A null attach flag fails on unboxing with NullPointerException.
        return inflate((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) attachToParent);
    }
    
    public final ScheduleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return ScheduleBinding.inflate(inflater, parent, attachToParent);
    }
}
