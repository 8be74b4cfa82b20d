/*
 * Shows and edits which incoming calls a focus schedule lets through. A view model scoped to this
 * fragment supplies a LiveData schedule for the focus id taken from the arguments. Each emission
 * checks one of four option icons by ring mode, sets the summary text and sets the repeat switch
 * from the vibrate mode. setupViews fills matching row and icon lists from the binding, and
 * setClickListeners must run after it because it attaches one listener per collected row. Clicks
 * send the row index or the toggled repeat value to the view model and do not change the views
 * directly.
 */
package com.elrero.oneui.presentation.feature.dashboard.allowed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import app.allowed.AllowedCallsViewModel;
import app.entity.ScheduleEntity;
import app.ui.binding.FragmentAllowedCallsBinding;
import app.util2.ContextUtils;

import kotlin.collections.CollectionsKt;

import com.google.android.material.appbar.MaterialToolbar;
import com.elrero.focusios.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import java.util.ArrayList;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import base.BaseBindingFragment;

import kotlin.Lazy;

public final class AllowedCallsFragment extends BaseBindingFragment<FragmentAllowedCallsBinding> {
    /**
     * Option rows, kept in the same order as imageViews, so index i in one list matches index i in
     * the other and is the ring mode sent on click.
     */
    private final ArrayList<LinearLayout> linearLayouts;
    private final ArrayList<ImageView> imageViews;
    /**
     * Holds the view model, which is created on the first getValue in this fragment's store. The
     * null factory argument leaves the fragment's default factory in use.
     */
    private final Lazy viewModelLazy;

    public AllowedCallsFragment() {
        super(BindingInflater.INSTANCE);
        Function0 ownerProducer = new FragmentProvider(this);

        //noinspection unchecked
        viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(AllowedCallsViewModel.class),
                new ViewModelStoreProvider(ownerProducer), null
        );
        linearLayouts = new ArrayList<>();
        imageViews = new ArrayList<>();
    }

    private static final void onScheduleChanged(AllowedCallsFragment fragment, ScheduleEntity schedule) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        // This is -1 when setupViews has not filled the list yet, which skips the loop.
        int lastIndex = fragment.getImageViews().size() - 1;

        if (lastIndex >= 0) {
            int counter = 0;

            // Walks indices 0 to lastIndex and checks an icon only when its index equals the ring
            // mode. For example, ring mode 2 checks the third icon, favoriteCheck, and clears the
            // other three, while a null schedule clears all four.
            while (true) {
                int tempCounter = counter + 1;
                View imageView = fragment.getImageViews().get(counter);
                Intrinsics.checkNotNullExpressionValue(imageView, "listCheck[i]");

                ContextUtils.setChecked(imageView, schedule != null && counter == schedule.getRingMode());
                counter = tempCounter;
                if (tempCounter > lastIndex)
                    break;
            }
        }
        TextView allowCallSum = fragment.getBinding().allowCallSum;
        Integer mode = schedule == null ? null : schedule.getRingMode();

        // Ring modes 0, 1 and 2 each pick their own phrase. Null or any other value, such as 3,
        // falls through to the from-your-contacts phrase.
        if (mode != null && mode == 0) {
            allowCallSum.setText(fragment.getString(R.string.allow_incoming_calls_from,
                    fragment.getString(R.string.everyone)));
        } else if (mode != null && mode == 1) {
            allowCallSum.setText(fragment.getString(R.string.allow_incoming_calls_from,
                    fragment.getString(R.string.only_the_contacts_you_added)));
        } else if (mode != null && mode == 2) {
            allowCallSum.setText(fragment.getString(R.string.allow_incoming_calls_from,
                    fragment.getString(R.string.only_the_contacts_you_added_and_favorites)));
        } else {
            allowCallSum.setText(fragment.getString(R.string.allow_incoming_calls_from,
                    fragment.getString(R.string.from_your_contacts)));
        }
        // The switch is on only for vibrate mode 1. A value of 0, any other value or a null
        // schedule leaves it off.
        fragment.getBinding().repeatSwitch.setChecked((schedule != null && schedule.getVibrateMode() == 1));
    }

    private static final void onRepeatClicked(AllowedCallsFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        // The switch is not flipped here. The negated state is sent as 1 or 0, and the switch
        // changes only when the observed schedule comes back through onScheduleChanged.
        boolean checked = !fragment.getBinding().repeatSwitch.isChecked();
        fragment.getViewModel().setRepeatedCalls(checked ? 1 : 0, fragment.getFocusId());
    }

    private static final void onOptionClicked(AllowedCallsFragment fragment, int position, View view) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        // The position is the row index captured in setClickListeners and is used directly as the
        // ring mode.
        fragment.getViewModel().setRingMode(position, fragment.getFocusId());
    }

    public final ArrayList<ImageView> getImageViews() {
        return imageViews;
    }

    public final AllowedCallsViewModel getViewModel() {
        return (AllowedCallsViewModel) viewModelLazy.getValue();
    }

    public final int getFocusId() {
        Bundle bundle = getArguments();
        // Bundle.getInt returns 0 for a missing key, so both missing arguments and a missing focus
        // id give id 0.
        return bundle == null ? 0 : bundle.getInt("arg_frag_focus_id");
    }

    @Override
    public void onViewCreated() {
        LiveData<ScheduleEntity> liveData = getViewModel().getFocus(getFocusId());

        // Observed with the view as owner, so updates stop once this view is destroyed and a new
        // view observes again.
        liveData.observe(getViewLifecycleOwner(), (schedule) -> {
            onScheduleChanged(this, schedule);
        });
    }

    @Override
    public void setClickListeners() {
        getBinding().repeatLayout.setOnClickListener(view -> {
            onRepeatClicked(this, view);
        });
        // The list is empty when setupViews has not run, and then only the repeat row gets a
        // listener.
        int lastIndex = linearLayouts.size() - 1;

        if (lastIndex < 0)
            return;

        int counter = 0;

        while (true) {
            int tempCounter = counter + 1;
            // Copied into a final local so each lambda keeps its own index instead of sharing the
            // changing counter.
            final int position = counter;

            linearLayouts.get(counter).setOnClickListener(view -> {
                onOptionClicked(this, position, view);
            });
            counter = tempCounter;
            if (tempCounter > lastIndex)
                break;
        }
    }

    @Override
    public void setupViews() {
        MaterialToolbar toolbar = getBinding().appBarDetail.toolbar;

        Intrinsics.checkNotNullExpressionValue(toolbar, "binding.appBarDetail.toolbar");
        setupToolbar(toolbar);

        // Both lists are cleared before refilling, so a recreated view replaces views from the
        // previous binding instead of appending to them, and each list keeps exactly four entries.
        linearLayouts.clear();
        linearLayouts.addAll(CollectionsKt.arrayListOf(new LinearLayout[]{
                getBinding().everyoneLayout,
                getBinding().noOneLayout,
                getBinding().favoriteLayout,
                getBinding().allContactsLayout
        }));

        imageViews.clear();
        imageViews.addAll(CollectionsKt.arrayListOf(new ImageView[]{
                getBinding().everyoneCheck,
                getBinding().noOneCheck,
                getBinding().favoriteCheck,
                getBinding().allContactsCheck
        }));
    }

    /**
     * Function reference handed to the base class. The untyped three-argument invoke unboxes the
     * attach flag and forwards to the binding's static inflate.
     */
    private static final class BindingInflater extends FunctionReferenceImpl implements Function3 {
        public static final BindingInflater INSTANCE = new BindingInflater();

        BindingInflater() {
            super(3, FragmentAllowedCallsBinding.class,
                    "inflate",
                    "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/elrero/oneui/databinding/FragmentAllowedCallsBinding;",
                    0);
        }

        @Override
        public Object invoke(Object inflater, Object parent, Object attachToParent) {
            return inflate((LayoutInflater)inflater, (ViewGroup)parent, ((Boolean)attachToParent).booleanValue());
        }

        public final FragmentAllowedCallsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
            Intrinsics.checkNotNullParameter(inflater, "inflater");
            return FragmentAllowedCallsBinding.inflate(inflater, parent, attachToParent);
        }
    }

    /**
     * Supplies the ViewModelStore of whatever owner the producer returns. With FragmentProvider
     * that owner is this fragment, so the view model lives as long as the fragment rather than its
     * view.
     */
    static final class ViewModelStoreProvider
            extends Lambda<ViewModelStore>
            implements Function0<ViewModelStore> {
        final Function0 ownerProducer;

        public ViewModelStoreProvider(Function0 ownerProducer) {
            super(0);
            this.ownerProducer = ownerProducer;
        }

        @Override

        public final ViewModelStore invoke() {
            ViewModelStore viewModelStore =
                    ((ViewModelStoreOwner)this.ownerProducer.invoke()).getViewModelStore();

            Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
            return viewModelStore;
        }
    }

    /**
     * Returns the fragment it was built with and serves as the owner producer for the view model
     * store.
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
