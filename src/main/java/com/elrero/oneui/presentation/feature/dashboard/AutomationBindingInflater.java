/*
 * Wraps the binding's static inflate in a three-argument Kotlin function object.
 * UsingAppAutomationFragment hands INSTANCE to its base class constructor, which calls invoke with
 * the inflater, the parent and the attach flag.
 */
package com.elrero.oneui.presentation.feature.dashboard;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.UsingAppAutomationBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class AutomationBindingInflater extends FunctionReferenceImpl implements Function3 {
    
    /**
     * One shared instance is enough because the object holds no per-fragment state.
     */
    public static final AutomationBindingInflater INSTANCE = new AutomationBindingInflater();
    
    AutomationBindingInflater() {
        super(3, UsingAppAutomationBinding.class, "inflate",
                "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/elrero/oneui/databinding/FragmentUsingAppAutomationBinding;",
                0);
    }
    
    @Override
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        // Unboxing the attach flag throws NullPointerException if a null Boolean is passed.
        return inflate((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) attachToParent);
    }
    
    public final UsingAppAutomationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return UsingAppAutomationBinding.inflate(inflater, parent, attachToParent);
    }
}
