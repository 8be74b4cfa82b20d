/*
 * Wraps FragmentAllowedPeopleBinding.inflate as a three-argument function so AllowedPeopleFragment
 * can hand it to its base class constructor. The untyped invoke casts its arguments and delegates
 * to the typed inflate.
 */
package app.allowed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.binding.FragmentAllowedPeopleBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class BindingInflater extends FunctionReferenceImpl
        implements Function3 {

    /**
     * Holds no state, so one shared instance serves every fragment.
     */
    public static final BindingInflater INSTANCE = new BindingInflater();

    BindingInflater() {
        super(3,
                FragmentAllowedPeopleBinding.class,
                "inflate",
                "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/example/oneui/databinding/FragmentAllowedPeopleBinding;",
                0);
    }

    @Override
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        // A null third argument fails when it is unboxed to boolean. inflater must be non-null,
        // while parent may be null.
        return inflate((LayoutInflater) inflater,
                (ViewGroup) parent,
                (Boolean) attachToParent);
    }

    public final FragmentAllowedPeopleBinding inflate(LayoutInflater inflater,
                                                      ViewGroup parent,
                                                      boolean attachToParent) {
        // A null inflater throws here before inflation; parent is not checked.
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return FragmentAllowedPeopleBinding.inflate(inflater, parent, attachToParent);
    }
}
