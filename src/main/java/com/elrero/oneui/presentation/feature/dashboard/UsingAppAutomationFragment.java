package com.elrero.oneui.presentation.feature.dashboard;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentViewModelLazyKt;

import base.BaseBindingFragment;

import app.ui.binding.UsingAppAutomationBinding;

import com.elrero.focusios.R;

import app.dialog.ConfirmDialog;

import app.entity.AutoAppEntity;

import app.util2.ContextUtils;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;

import app.focus.AppSettingsKt;
import app.focus.FocusHelper;

/**
 * Shows one app automation of a focus: the app, its enable switch and deletion. Focus and app ids
 * come from the arguments.
 */
public final class UsingAppAutomationFragment 
   extends BaseBindingFragment<UsingAppAutomationBinding> {

   
   private final Lazy viewModel$delegate;
   
   @Override()
   public void loadViewModel() {
      // Once the app is deleted, the screen navigates up.
      getViewModel().getEvent().observe(this, it -> loadViewModel$lambda_0(this, it));
      getViewModel().observeApp(getAppId()).observe(this, it -> loadViewModel$lambda_1(this, it));
   }
   
   private static final void loadViewModel$lambda_0(com.elrero.oneui.presentation.feature.dashboard.UsingAppAutomationFragment this$0, Void it) {
      this$0.getMainViewModel().getNavigateUpEvent().call();
   }
   
   private static final void loadViewModel$lambda_1(com.elrero.oneui.presentation.feature.dashboard.UsingAppAutomationFragment this$0, AutoAppEntity it) {
      // Checked only when the entity exists and enabled is 1; a null entity unchecks the switch.
      this$0.getBinding().automationSwitch.setChecked(it != null && it.getStatus() == 1);
   }
   
   @Override()
   public void onBindListeners() {
      getBinding().deleteAutomation.setOnClickListener(it -> onBindListeners$lambda_3(this, it));
      getBinding().automationLayout.setOnClickListener(it -> onBindListeners$lambda_6(this, it));
   }
   
   private static final void onBindListeners$lambda_3(com.elrero.oneui.presentation.feature.dashboard.UsingAppAutomationFragment this$0, View it) {
      // Deletes only when the dialog reports true.
      Function1<Boolean, Unit> onConfirm = confirmed -> {
         if (confirmed) {
            this$0.getViewModel().deleteAppAutomation(this$0.getAppId());
         }
         return Unit.INSTANCE;
      };
      ConfirmDialog dialog = ConfirmDialog.Companion.newInstance(this$0.getString(R.string.warning),
            this$0.getString(R.string.are_you_sure_to_delete_this_focus), "", "", onConfirm);
      dialog.show(this$0.getChildFragmentManager(), "ConfirmDialog");
   }
   
   private static final void onBindListeners$lambda_6(com.elrero.oneui.presentation.feature.dashboard.UsingAppAutomationFragment this$0, View it) {
      // Requests the inverse of the switch without toggling it; the switch then follows the
      // observed entity.
      boolean enabled = !this$0.getBinding().automationSwitch.isChecked();
      this$0.getViewModel().updateAutomationApp(this$0.getAppId(), enabled);
   }
   
   @Override()
   public void onSetupToolbar() {
      // The summary string takes the focus name, then the app name.
      Object[] args = new Object[2];
      Context context = requireContext();
      args[0] = FocusHelper.INSTANCE.getModeName(context, getFocusId());
      args[1] = ContextUtils.getAppName(AppSettingsKt.getAppContext(), getAppId());
      getBinding().automationSum.setText(getString(R.string.using_app_automation_sum, args));
      getBinding().smartIcon.setImageDrawable(ContextUtils.getAppIcon(AppSettingsKt.getAppContext(), getAppId()));
      getBinding().automationTitle.setText(ContextUtils.getAppName(AppSettingsKt.getAppContext(), getAppId()));
   }
   
   public final int getFocusId() {
      Bundle bundle = getArguments();
      return bundle == null ? 0 : bundle.getInt("arg_frag_focus_id");
   }
   
   /**
    * Never returns null: a missing argument or key gives an empty string.
    */
   public final java.lang.String getAppId() {
      Bundle bundle = getArguments();
      String appId = "";
      if (bundle != null) {
         String string = bundle.getString("arg_frag_app_id");
         if (string != null) {
            appId = string;
         }
      }
      return appId;
   }
   
   public final UsingAppAutomationViewModel getViewModel() {
      return (UsingAppAutomationViewModel) viewModel$delegate.getValue();
   }
   
   public UsingAppAutomationFragment() {
      super(AutomationBindingInflater.INSTANCE);
      AutomationFragmentProvider ownerProducer = new AutomationFragmentProvider(this);
      // The view model is scoped to this fragment's own store.
      viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(UsingAppAutomationViewModel.class),
            new AutomationViewModelStoreProvider(ownerProducer), null);
   }
}
