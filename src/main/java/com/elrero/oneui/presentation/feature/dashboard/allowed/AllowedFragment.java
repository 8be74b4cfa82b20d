/*
 * Hosts a focus's pages in a ViewPager2 with swiping turned off, so the group button is the only
 * way to change page. Pages come from a FocusPagerAdapter built on the child fragment manager and
 * this fragment's lifecycle, and given the focus id from the arguments. The starting page index
 * comes from the fragment type argument and is applied to both the pager and the button. A
 * DefaultViewModel is declared lazily in this fragment's store.
 */
package com.elrero.oneui.presentation.feature.dashboard.allowed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.viewpager2.widget.ViewPager2;

import app.allowed.DefaultViewModel;
import app.allowed.FocusPagerAdapter;
import app.ui.binding.FragmentAllowedBinding;

import com.google.android.material.appbar.MaterialToolbar;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import base.BaseBindingFragment;

import kotlin.Lazy;

public final class AllowedFragment extends BaseBindingFragment<FragmentAllowedBinding> {
    /**
     * A DefaultViewModel created on the first getValue in this fragment's ViewModelStore, using
     * the default factory.
     */
    private final Lazy viewModelLazy;
    public AllowedFragment() {
        super(BindingInflater.INSTANCE);
        Function0 ownerProducer = new FragmentProvider(this);
        //noinspection unchecked
        viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(DefaultViewModel.class),
                new ViewModelStoreProvider(ownerProducer), null
        );
    }

    /**
     * Jumps to the page at the button's position without a scroll animation, so button index n
     * shows page n.
     */
    private static final void onPositionChanged(AllowedFragment fragment, int position) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        fragment.getBinding().viewpager.setCurrentItem(position, false);
    }

    public final int getFocusId() {
        Bundle bundle = getArguments();
        return bundle == null ? 0 : bundle.getInt("arg_frag_focus_id");
    }

    public final int getFragmentType() {
        Bundle bundle = getArguments();
        // Same lookup as getFocusId: missing arguments or a missing key give 0, the first page.
        return bundle == null ? 0 : bundle.getInt("arg_frag_type");
    }

    @Override
    public void setupViews() {
        MaterialToolbar toolbar = getBinding().appBarDetail.toolbar;
        Intrinsics.checkNotNullExpressionValue(toolbar, "binding.appBarDetail.toolbar");
        setupToolbar(toolbar);
        // With swipes disabled, only onPositionChanged moves the pager, so the pager and the group
        // button stay on the same index.
        getBinding().viewpager.setUserInputEnabled(false);
        ViewPager2 viewPager2 = getBinding().viewpager;
        FragmentManager childFragmentManager = getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");

        // The child fragment manager and this fragment's lifecycle tie the page fragments to this
        // fragment rather than to the activity.
        Lifecycle lifecycle = getLifecycle();
        Intrinsics.checkNotNullExpressionValue(lifecycle, "lifecycle");
        viewPager2.setAdapter(new FocusPagerAdapter(childFragmentManager, lifecycle, getFocusId()));
        // Pager and button are set to the same index; for example, type 1 opens the second page
        // and selects the second button. This happens before the listener is attached, so the
        // initial position does not pass through onPositionChanged.
        getBinding().viewpager.setCurrentItem(getFragmentType(), false);
        getBinding().groupButton.setPosition(getFragmentType(), false);
        getBinding().groupButton.setOnPositionChangedListener(position -> {
            onPositionChanged(this, position);
        });
    }

    /**
     * Adapts the base class's untyped three-argument inflater call to
     * FragmentAllowedBinding.inflate, unboxing the attach flag.
     */
    private static final class BindingInflater extends FunctionReferenceImpl
            implements Function3 {
        public static final BindingInflater INSTANCE = new BindingInflater();
        BindingInflater() {
            super(3, FragmentAllowedBinding.class,
                    "inflate",
                    "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/elrero/oneui/databinding/FragmentAllowedBinding;",
                    0);
        }

        @Override
        public Object invoke(Object inflater, Object parent, Object attachToParent) {
            return inflate((LayoutInflater)inflater, (ViewGroup)parent, ((Boolean)attachToParent).booleanValue());
        }
        public final FragmentAllowedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
            Intrinsics.checkNotNullParameter(inflater, "inflater");
            return FragmentAllowedBinding.inflate(inflater, parent, attachToParent);
        }
    }

    /**
     * Returns the store of the owner given by the producer, here this fragment, so
     * DefaultViewModel is scoped to it.
     */
    static final class ViewModelStoreProvider
            extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
        final Function0 ownerProducer;

        public ViewModelStoreProvider(Function0 ownerProducer) {
            super(0);
            this.ownerProducer = ownerProducer;
        }

        @Override
        public final ViewModelStore invoke() {
            ViewModelStore viewModelStore = ((ViewModelStoreOwner)this.ownerProducer.invoke()).getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
            return viewModelStore;
        }
    }

    /**
     * Returns the fragment passed in and serves as the owner producer for the view model store.
     */
    static final class FragmentProvider extends Lambda<Fragment> implements Function0<Fragment> {
        final Fragment fragment;

        public FragmentProvider(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final Fragment invoke() {
            return this.fragment;
        }
    }
}
