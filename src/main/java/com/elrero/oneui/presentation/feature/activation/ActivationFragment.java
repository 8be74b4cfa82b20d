/*
 * Activation toggle for one focus mode, whose id is read from the fragment arguments. It observes
 * that mode's activation state in ActivationViewModel and mirrors it on the switch. A tap on the
 * row locks it and asks for the opposite state; the next observed value unlocks it. The summary
 * names the mode through FocusHelper.
 */
package com.elrero.oneui.presentation.feature.activation;

import android.os.Bundle;

import androidx.fragment.app.FragmentViewModelLazyKt;

import viewmodel.ActivationViewModel;

import app.focus.FocusHelper;

import kotlin.jvm.internal.Reflection;

import app.entity.ScheduleEntity;

import app.ui.binding.FragmentActivationBinding;

import base.BaseBindingFragment;

import kotlin.Lazy;

public final class ActivationFragment extends BaseBindingFragment<FragmentActivationBinding> {
    private final Lazy viewModel;

    @Override
    public void onDataReady() {
        getViewModel().getActivationState(getFocusId())
                .observe(getViewLifecycleOwner(),
                        (ScheduleEntity schedule) -> {
                            // Example: a schedule with weekday 1 checks the switch; a null
                            // schedule or any other weekday unchecks it.
                            boolean activationOn = schedule != null && schedule.getWeekDay() == 1;
                            // Unlocks the row that the click listener disabled, once the new state
                            // has arrived.
                            getBinding().activation.setClickable(true);
                            getBinding().switchButton.setChecked(activationOn);
                        }
                );
    }

    @Override
    public void bindClickListeners() {
        getBinding().activation.setOnClickListener(view -> {
            // Block further clicks until the observed state re-enables the row.
            view.setClickable(false);
            // Requests the opposite of what the switch shows now. The switch is not flipped here,
            // only by the observed update.
            boolean enable = !getBinding().switchButton.isChecked();
            getViewModel().setActivation(enable, this.getFocusId());
        });
    }

    @Override
    public void onViewReady() {
        getBinding()
                .summary
                .setText(getString(com.elrero.focusios.R.string.smart_activation_sum,
                        FocusHelper.INSTANCE.getModeName(requireContext(), this.getFocusId())
                ));
    }

    public final ActivationViewModel getViewModel() {
        return (ActivationViewModel) this.viewModel.getValue();
    }

    public final int getFocusId() {
        Bundle bundle = this.getArguments();
        // Yields 0 when there are no arguments, and Bundle.getInt also gives 0 when the key is
        // absent.
        return bundle == null ? 0 : bundle.getInt("arg_frag_focus_id");
    }

    public ActivationFragment() {
        super(ActivationBindingInflater.INSTANCE);

        ActivationFragmentProvider ownerProducer = new ActivationFragmentProvider(this);
        // The ViewModel is created lazily and scoped to this fragment's own ViewModelStore.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(
                        ActivationViewModel.class),
                new ActivationViewModelStoreProvider(ownerProducer),
                null);
    }
}
