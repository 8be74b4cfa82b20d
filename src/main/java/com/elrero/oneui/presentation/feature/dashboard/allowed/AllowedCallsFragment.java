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

/**
 * Edits the allowed-calls setting of one focus. linearLayouts and imageViews share one index
 * order, and that index is the ring mode.
 */
public final class AllowedCallsFragment extends BaseBindingFragment<FragmentAllowedCallsBinding> {
    private final ArrayList<LinearLayout> linearLayouts;
    private final ArrayList<ImageView> imageViews;
    private final Lazy viewModelLazy;

    public AllowedCallsFragment() {
        super(BindingInflater.INSTANCE);
        // The ViewModel store comes from this fragment itself, so the ViewModel lasts as long as
        // this fragment. A null factory producer means the default factory is used.
        Function0 arg0 = new FragmentProvider(this);

        //noinspection unchecked
        viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(AllowedCallsViewModel.class),
                new ViewModelStoreProvider(arg0), null
        );
        linearLayouts = new ArrayList<>();
        imageViews = new ArrayList<>();
    }

    /**
     * Ticks only the check image whose index equals the ring mode. With a null schedule, no image
     * is ticked and the switch is off.
     */
    private static final void onScheduleChanged(AllowedCallsFragment this$0, ScheduleEntity it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        int lastIndex = this$0.getImageViews().size() - 1;

        // An empty list skips the loop. Otherwise the loop visits every index from 0 to lastIndex
        // once.
        if (lastIndex >= 0) {
            int counter = 0;

            while (true) {
                int tempCounter = counter + 1;
                View imageView = this$0.getImageViews().get(counter);
                Intrinsics.checkNotNullExpressionValue(imageView, "listCheck[i]");

                ContextUtils.setChecked(imageView, it != null && counter == it.getRingMode());
                counter = tempCounter;
                if (tempCounter > lastIndex)
                    break;
            }
        }
        TextView textView = ((FragmentAllowedCallsBinding) this$0.getBinding()).allowCallSum;
        Integer mode = it == null ? null : it.getRingMode();

        // Modes 0, 1 and 2 each get their own wording. Any other value, and a null schedule, fall
        // back to "from your contacts".
        if (mode != null && mode == 0) {
            textView.setText(this$0.getString(R.string.allow_incoming_calls_from,
                    this$0.getString(R.string.everyone)));
        } else if (mode != null && mode == 1) {
            textView.setText(this$0.getString(R.string.allow_incoming_calls_from,
                    this$0.getString(R.string.only_the_contacts_you_added)));
        } else if (mode != null && mode == 2) {
            textView.setText(this$0.getString(R.string.allow_incoming_calls_from,
                    this$0.getString(R.string.only_the_contacts_you_added_and_favorites)));
        } else {
            textView.setText(this$0.getString(R.string.allow_incoming_calls_from,
                    this$0.getString(R.string.from_your_contacts)));
        }
        ((FragmentAllowedCallsBinding) this$0.getBinding()).repeatSwitch.setChecked((it != null && it.getVibrateMode() == 1));
    }

    private static final void onRepeatClicked(AllowedCallsFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Sends the opposite of the switch's current state, as 1 or 0. The switch itself is only
        // updated when onScheduleChanged receives the new schedule.
        boolean checked = !((FragmentAllowedCallsBinding) this$0.getBinding()).repeatSwitch.isChecked();
        this$0.getViewModel().setAllowed(checked ? 1 : 0, this$0.getFocusId());
    }

    private static final void onOptionClicked(AllowedCallsFragment this$0, int position, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // position is the layout's index in linearLayouts, such as 0 for everyoneLayout and 3 for
        // allContactsLayout.
        this$0.getViewModel().setOption(position, this$0.getFocusId());
    }

    public final ArrayList<ImageView> getImageViews() {
        return imageViews;
    }

    public final AllowedCallsViewModel getViewModel() {
        return (AllowedCallsViewModel) viewModelLazy.getValue();
    }

    public final int getFocusId() {
        Bundle bundle = getArguments();
        // Missing arguments, or a missing key, both give focus id 0.
        int focusId = bundle == null ? 0 : bundle.getInt("arg_frag_focus_id");
        return focusId;
    }

    @Override
    public void onViewCreated() {
        LiveData<ScheduleEntity> liveData = getViewModel().getAllowed(getFocusId());

        // Observed with the view as owner, so updates stop once this view is destroyed and a new
        // view observes again.
        liveData.observe(getViewLifecycleOwner(), (it) -> {
            onScheduleChanged(this, it);
        });
    }

    @Override
    public void setClickListeners() {
        ((FragmentAllowedCallsBinding) getBinding()).repeatLayout.setOnClickListener(view -> {
            onRepeatClicked(this, view);
        });
        // If setupViews has not filled linearLayouts yet, only the repeat listener is attached.
        int lastIndex = linearLayouts.size() - 1;

        if (lastIndex < 0)
            return;

        int counter = 0;

        while (true) {
            int tempCounter = counter + 1;
            // A separate final copy per iteration, so each listener keeps its own index instead of
            // the loop counter.
            final int postion = counter;

            linearLayouts.get(counter).setOnClickListener(view -> {
                onOptionClicked(this, postion, view);
            });
            counter = tempCounter;
            if (tempCounter > lastIndex)
                break;
        }
    }

    @Override
    public void setupViews() {
        MaterialToolbar toolbar = ((FragmentAllowedCallsBinding) getBinding()).appBarDetail.toolbar;

        Intrinsics.checkNotNullExpressionValue(toolbar, "binding.appBarDetail.toolbar");
        setupToolbar(toolbar);
        ArrayList<LinearLayout> layoutsAL = linearLayouts;

        // Cleared first, so a repeated setup replaces the views rather than appending duplicates.
        layoutsAL.clear();
        // This order must match the ring-mode values checked in onScheduleChanged.
        layoutsAL.addAll(CollectionsKt.arrayListOf(new LinearLayout[]{
                ((FragmentAllowedCallsBinding) getBinding()).everyoneLayout,
                ((FragmentAllowedCallsBinding) getBinding()).noOneLayout,
                ((FragmentAllowedCallsBinding) getBinding()).favoriteLayout,
                ((FragmentAllowedCallsBinding) getBinding()).allContactsLayout
        }));

        ArrayList<ImageView> imagesAL = imageViews;

        imagesAL.clear();
        // Same order as linearLayouts, so index i in both lists refers to the same option.
        imagesAL.addAll(CollectionsKt.arrayListOf(new ImageView[]{
                ((FragmentAllowedCallsBinding) getBinding()).everyoneCheck,
                ((FragmentAllowedCallsBinding) getBinding()).noOneCheck,
                ((FragmentAllowedCallsBinding) getBinding()).favoriteCheck,
                ((FragmentAllowedCallsBinding) getBinding()).allContactsCheck
        }));
    }

    /**
     * Shared singleton that inflates the binding. The boolean argument is passed on as
     * attachToParent.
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
        public Object invoke(Object obj, Object obj2, Object obj3) {
            return inflate((LayoutInflater)obj, (ViewGroup)obj2, ((Boolean)obj3).booleanValue());
        }

        public final FragmentAllowedCallsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
            Intrinsics.checkNotNullParameter(layoutInflater, "p0");
            return FragmentAllowedCallsBinding.inflate(layoutInflater, viewGroup, z);
        }
    }

    static final class ViewModelStoreProvider
            extends Lambda<ViewModelStore>
            implements Function0<ViewModelStore> {
        /**
         * Called on every invoke, so the store is looked up from the owner it returns at that
         * time.
         */
        final Function0 ownerProducer;

        public ViewModelStoreProvider(Function0 param1Function0) {
            super(0);
            this.ownerProducer = param1Function0;
        }

        @Override

        public final ViewModelStore invoke() {
            ViewModelStore viewModelStore =
                    ((ViewModelStoreOwner)this.ownerProducer.invoke()).getViewModelStore();

            Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
            return viewModelStore;
        }
    }

    static final class FragmentProvider extends Lambda<Fragment> implements Function0<Fragment> {
        final Fragment fragment;

        public FragmentProvider(Fragment param1Fragment) {
            super(0);
            this.fragment = param1Fragment;
        }

        @Override
        public final Fragment invoke() {
            return this.fragment;
        }
    }
}
