/*
 * Shows one app's automation within a focus, taking the app id and focus id from the arguments.
 * onSetupToolbar fills the title, icon and summary, and the switch mirrors the observed
 * AutoAppEntity. Tapping the row asks the view model for the opposite state. The delete button
 * confirms before deleting, and the view model's deleted event navigates up. Both observers use
 * the fragment itself, not its view, as lifecycle owner.
 */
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

public final class UsingAppAutomationFragment 
   extends BaseBindingFragment<UsingAppAutomationBinding> {

   
   /**
    * Resolved on the first getViewModel call; its store comes from this fragment through
    * AutomationViewModelStoreProvider.
    */
   private final Lazy viewModel;
   
   @Override
   public void loadViewModel() {
      // Navigates up whenever the view model reports the app deleted.
      getViewModel().getAppDeletedEvent().observe(this, unused -> onAppDeleted(this, unused));
      getViewModel().observeApp(getAppId()).observe(this, automation -> onAutomationChanged(this, automation));
   }
   
   private static final void onAppDeleted(UsingAppAutomationFragment fragment, Void unused) {
      fragment.getSharedViewModel().getNavigateUpEvent().call();
   }
   
   private static final void onAutomationChanged(UsingAppAutomationFragment fragment, AutoAppEntity automation) {
      // Checked only when the entity exists and its status is 1; a null entity unchecks the switch.
      fragment.getBinding().automationSwitch.setChecked(automation != null && automation.getStatus() == 1);
   }
   
   @Override
   public void onBindListeners() {
      getBinding().deleteAutomation.setOnClickListener(view -> onDeleteClick(this, view));
      getBinding().automationLayout.setOnClickListener(view -> onAutomationClick(this, view));
   }
   
   /**
    * Deletion runs only when the dialog's callback receives true; any other answer does nothing.
    */
   private static final void onDeleteClick(UsingAppAutomationFragment fragment, View view) {
      Function1<Boolean, Unit> onConfirm = confirmed -> {
         if (confirmed) {
            fragment.getViewModel().deleteAppAutomation(fragment.getAppId());
         }
         return Unit.INSTANCE;
      };
      ConfirmDialog dialog = ConfirmDialog.Companion.newInstance(fragment.getString(R.string.warning),
            fragment.getString(R.string.are_you_sure_to_delete_this_focus), "", "", onConfirm);
      dialog.show(fragment.getChildFragmentManager(), "ConfirmDialog");
   }
   
   private static final void onAutomationClick(UsingAppAutomationFragment fragment, View view) {
      // Requests the opposite of the switch's shown state without toggling it; the switch changes
      // only when the observed entity changes.
      boolean enabled = !fragment.getBinding().automationSwitch.isChecked();
      fragment.getViewModel().updateAutomationApp(fragment.getAppId(), enabled);
   }
   
   @Override
   public void onSetupToolbar() {
      // The title and the summary both look up the app name by app id through the application
      // context; the summary also names the focus mode.
      Context context = requireContext();
      getBinding().automationSum.setText(getString(R.string.using_app_automation_sum,
            FocusHelper.INSTANCE.getModeName(context, getFocusId()),
            ContextUtils.getAppName(AppSettingsKt.getAppContext(), getAppId())));
      getBinding().smartIcon.setImageDrawable(ContextUtils.getAppIcon(AppSettingsKt.getAppContext(), getAppId()));
      getBinding().automationTitle.setText(ContextUtils.getAppName(AppSettingsKt.getAppContext(), getAppId()));
   }
   
   /**
    * Returns 0 when the fragment has no arguments bundle.
    */
   public final int getFocusId() {
      Bundle bundle = getArguments();
      return bundle == null ? 0 : bundle.getInt("arg_frag_focus_id");
   }
   
   /**
    * Never null: a missing bundle or key yields an empty string.
    */
   public final String getAppId() {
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
      return (UsingAppAutomationViewModel) viewModel.getValue();
   }
   
   public UsingAppAutomationFragment() {
      // The inflater builds the binding; the view model lazy resolves its store from this fragment
      // itself.
      super(AutomationBindingInflater.INSTANCE);
      AutomationFragmentProvider ownerProducer = new AutomationFragmentProvider(this);
      viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(UsingAppAutomationViewModel.class),
            new AutomationViewModelStoreProvider(ownerProducer), null);
   }
}
