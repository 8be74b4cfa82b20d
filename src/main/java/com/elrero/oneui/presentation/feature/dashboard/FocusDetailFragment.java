/*
 * Shows one focus mode, chosen by the "arg_frag_focus_id" argument, and lets the user toggle,
 * delete and configure it. The view model is scoped to this fragment through FragmentProvider and
 * ViewModelStoreProvider. onViewCreated observes four queries for the focus id and feeds the
 * switch, the schedule texts and three lazily built ItemAdapters, while shared view model events
 * close the screen, confirm deletion or navigate up. Row clicks navigate with bundles carrying the
 * focus id, the label and a type flag; the people row first passes through the contacts permission
 * and the call screening role.
 */
package com.elrero.oneui.presentation.feature.dashboard;

import android.Manifest;
import android.app.Activity;
import android.app.role.RoleManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.RecyclerView;

import adapter.ItemAdapter;
import app.ui.binding.FocusDetailBinding;
import app.ui.binding.RowAllowedIconBinding;
import app.ui.binding.RowUsingAppBinding;
import com.google.android.material.appbar.MaterialToolbar;
import com.elrero.focusios.R;
import app.dialog.ConfirmDialog;
import app.entity.ScheduleEntity;
import app.util2.ContextUtils;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import common.AboutListener;
import model.AppItem;
import model.ContactItem;
import navigation.NavigationHelper;
import app.focus.ScheduleUtils;
import app.focus.AppSettingsKt;
import app.focus.FocusHelper;

import java.util.List;

public final class FocusDetailFragment extends HiltViewBindingFragment<FocusDetailBinding> {

/**
 * Created by createViewModelLazy with this fragment as the store owner, so the view model is kept
 * per fragment and is built on the first getViewModel call.
 */
private final Lazy viewModel;

/**
 * Built on the first getUsingAppsAdapter call; setupViews attaches it to rvUsingApps, and the
 * usingApp observer submits lists to it.
 */
private final Lazy usingAppsAdapter;

private final Lazy peopleAdapter;

/**
 * Uses the same allowed-icon row layout as the people adapter but binds AppItem icons, and it
 * holds no reference to this fragment.
 */
private final Lazy allowedAppsAdapter;

/**
 * Registered in the constructor because registerForActivityResult must be called before the
 * fragment is created; its result goes to onContactsPermissionResult.
 */
private final ActivityResultLauncher<String> contactsPermissionLauncher;

/**
 * Launches the system role request intent; its result goes to onRoleRequestResult.
 */
private final ActivityResultLauncher<Intent> roleRequestLauncher;

/**
 * Lazy because requireContext throws until the fragment is attached, so the RoleManager cannot be
 * fetched in the constructor.
 */
private final Lazy roleManagerLazy;

/**
 * Set from outside before use; setupViews calls onOpen on it, and the finish event calls onClose.
 */
public AboutListener listener;

public FocusDetailFragment() {
// Hands the inflater to the base class, which builds the FocusDetailBinding that getBinding
// returns.
super(FragmentFocusDetailInflater.INSTANCE);
final Function0 producer = new FragmentProvider(this);
this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(FocusDetailViewModel.class), new ViewModelStoreProvider(producer), null);
this.usingAppsAdapter = LazyKt.lazy(new UsingAppsAdapterProvider());
this.peopleAdapter = LazyKt.lazy(new PeopleAdapterProvider());
this.allowedAppsAdapter = LazyKt.lazy(AllowedAppsAdapterFactory.INSTANCE);
this.contactsPermissionLauncher = this.registerForActivityResult(new ActivityResultContracts.RequestPermission(), granted -> onContactsPermissionResult(this, granted));
this.roleRequestLauncher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> onRoleRequestResult(this, result));
this.roleManagerLazy = LazyKt.lazy(new RoleManagerProvider());
}

/**
 * Used by the people flow with type 0; onAppsClick sends type 1 and the label to the same
 * destination.
 */
private void openAllowedNotifications() {
Bundle bundle = new Bundle();
bundle.putInt("arg_frag_focus_id", this.getFocusId());
bundle.putInt("arg_frag_type", 0);
NavigationHelper.navigate(this, R.id.allowedNotificationsFragment, bundle, null);
}

/**
 * Throws if listener was never set, because getListener does.
 */
private static void onFinishEvent(FocusDetailFragment fragment, Void unused) {
AboutListener listener = fragment.getListener();
listener.onClose();
}

/**
 * Answers a delete request from the shared view model with the same confirm dialog as the toolbar
 * delete button; only a confirmed answer deletes the focus with this fragment's id.
 */
private static void onDeleteRequest(FocusDetailFragment fragment, Void unused) {
final class DeleteConfirmCallback extends Lambda<Unit> implements Function1<Boolean, Unit> {

DeleteConfirmCallback() {
super(1);
}

public final void onConfirm(boolean confirmed) {
if (confirmed) {
fragment.getViewModel().deleteFocus(fragment.getFocusId());
}
}

@Override
public Unit invoke(Boolean confirmed) {
onConfirm(confirmed);
return Unit.INSTANCE;
}
}
ConfirmDialog dialog = ConfirmDialog.Companion.newInstance(fragment.getString(R.string.warning), fragment.getString(R.string.are_you_sure_to_delete_this_focus), "", "", new DeleteConfirmCallback());
FragmentManager fragmentManager = fragment.getChildFragmentManager();
// Shown on the child fragment manager, so the dialog belongs to this fragment rather than to the
// activity.
dialog.show(fragmentManager, "ConfirmDialog");
}

private static void onNavigateBackRequest(FocusDetailFragment fragment, Void unused) {
fragment.getSharedViewModel().getNavigator().navigateUp();
}

/**
 * A null schedule is ignored, and the views keep their previous values. Otherwise the toggle row
 * becomes clickable again, which undoes the lock set by onFocusEnableClick.
 */
private static void onFocusChanged(FocusDetailFragment fragment, ScheduleEntity schedule) {
if (schedule != null) {
fragment.getBinding().focusEnableLayout.setClickable(true);
// The switch follows status and the on/off text follows enabled: status 1 checks the switch, and
// enabled 1 shows R.string.on.
fragment.getBinding().focusEnableSwitch.setChecked(schedule.getStatus() == 1);
TextView scheduleStatus = fragment.getBinding().scheduleStatus;
scheduleStatus.setText(fragment.getString(schedule.getEnabled() == 1 ? R.string.on : R.string.off));
TextView scheduleTitle = fragment.getBinding().scheduleTitle;
ScheduleUtils scheduleUtils = ScheduleUtils.instance;
StringBuilder title = new StringBuilder().append(scheduleUtils.formatTime(schedule.getScheduleStart())).append(" - ");
scheduleTitle.setText(title.append(scheduleUtils.formatTime(schedule.getScheduleEnd())).toString());
TextView scheduleValue = fragment.getBinding().scheduleValue;
Context context = fragment.requireContext();
scheduleValue.setText(scheduleUtils.getScheduleSummary(context, schedule));
}
}

private static void onUsingAppsChanged(FocusDetailFragment fragment, List apps) {
fragment.getUsingAppsAdapter().submitList(apps);
}

private static void onPeopleChanged(FocusDetailFragment fragment, List people) {
TextView noPeopleAllowed = fragment.getBinding().noPeopleAllowed;
// The empty-state label and the list are always shown opposite each other: an empty list shows
// noPeopleAllowed and hides rvPeople.
ContextUtils.setVisible(noPeopleAllowed, people.isEmpty());
RecyclerView rvPeople = fragment.getBinding().rvPeople;
ContextUtils.setVisible(rvPeople, !people.isEmpty());
fragment.getPeopleAdapter().submitList(people);
}

private static void onAllowedAppsChanged(FocusDetailFragment fragment, List apps) {
TextView noAllowedApp = fragment.getBinding().noAllowedApp;
// Same rule as for people: an empty list shows noAllowedApp and hides rvAllowedApps.
ContextUtils.setVisible(noAllowedApp, apps.isEmpty());
RecyclerView rvAllowedApps = fragment.getBinding().rvAllowedApps;
ContextUtils.setVisible(rvAllowedApps, !apps.isEmpty());
fragment.getAllowedAppsAdapter().submitList(apps);
}

/**
 * Checks two gates in order. Without READ_CONTACTS it asks for the permission, and without the
 * call screening role it asks for the role; only with both does it open allowed notifications. The
 * launcher results continue the chain, so a grant leads on to the next step.
 */
private static void onPeopleClick(FocusDetailFragment fragment, View view) {
Context context = fragment.requireContext();
if (!ContextUtils.hasPermission(context, Manifest.permission.READ_CONTACTS)) {
fragment.contactsPermissionLauncher.launch(Manifest.permission.READ_CONTACTS);
} else if (!fragment.hasCallScreeningRole()) {
fragment.roleRequestLauncher.launch(fragment.getRoleManager().createRequestRoleIntent(RoleManager.ROLE_CALL_SCREENING));
} else {
fragment.openAllowedNotifications();
}
}

/**
 * When the user comes back from the settings screen, onResume checks usage access again and
 * updates the rows.
 */
private static void onDataUsageClick(FocusDetailFragment fragment, View view) {
Context context = fragment.requireContext();
AppSettingsKt.requestUsageAccess(context);
}

/**
 * Same destination as openAllowedNotifications, but with type 1 and the focus label.
 */
private static void onAppsClick(FocusDetailFragment fragment, View view) {
Bundle bundle = new Bundle();
bundle.putString("arg_frag_label", fragment.getLabel());
bundle.putInt("arg_frag_type", 1);
bundle.putInt("arg_frag_focus_id", fragment.getFocusId());
NavigationHelper.navigate(fragment, R.id.allowedNotificationsFragment, bundle, null);
}

/**
 * Sends no type flag; the schedule screen gets only the label and the focus id.
 */
private static void onScheduleClick(FocusDetailFragment fragment, View view) {
Bundle bundle = new Bundle();
bundle.putString("arg_frag_label", fragment.getLabel());
bundle.putInt("arg_frag_focus_id", fragment.getFocusId());
NavigationHelper.navigate(fragment, R.id.scheduleFragment, bundle, null);
}

/**
 * Opens the app chooser with choose-app type 1 for this focus. onResume disables this row when
 * usage access is missing, and a disabled view does not receive clicks.
 */
private static void onAddAutomationClick(FocusDetailFragment fragment, View view) {
Bundle bundle = new Bundle();
bundle.putInt("arg_frag_focus_id", fragment.getFocusId());
bundle.putInt("arg_frag_choose_app_type", 1);
NavigationHelper.navigate(fragment, R.id.chooseAppsFragment, bundle, null);
}

/**
 * The row stays unclickable until onFocusChanged delivers the updated schedule, so repeated taps
 * cannot send overlapping updates. The new status is the opposite of the switch: a checked switch
 * sends status 0, and an unchecked one sends 1.
 */
private static void onFocusEnableClick(FocusDetailFragment fragment, View view) {
view.setClickable(false);
boolean enable = !fragment.getBinding().focusEnableSwitch.isChecked();
FocusDetailViewModel viewModel = fragment.getViewModel();
// Only the id and the new status are given; mask 8188 gives every other field its default.
ScheduleEntity scheduleEntity = new ScheduleEntity(fragment.getFocusId(), (enable ? 1 : 0), 0, 0, 0, 0, 0, 0L, 0, 0L, 0, null, 0, 8188, null);
viewModel.updateFocus(scheduleEntity);
}

/**
 * Handles the toolbar delete button and uses the same dialog and confirm rule as onDeleteRequest.
 */
private static void onDeleteClick(FocusDetailFragment fragment, View view) {
final class DeleteConfirmCallback extends Lambda<Unit> implements Function1<Boolean, Unit> {

DeleteConfirmCallback() {
super(1);
}

public final void onConfirm(boolean confirmed) {
if (confirmed) {
fragment.getViewModel().deleteFocus(fragment.getFocusId());
}
}

@Override
public Unit invoke(Boolean confirmed) {
onConfirm(confirmed);
return Unit.INSTANCE;
}
}
ConfirmDialog dialog = ConfirmDialog.Companion.newInstance(fragment.getString(R.string.warning), fragment.getString(R.string.are_you_sure_to_delete_this_focus), "", "", new DeleteConfirmCallback());
FragmentManager fragmentManager = fragment.getChildFragmentManager();
dialog.show(fragmentManager, "ConfirmDialog");
}

/**
 * A denied permission does nothing, and the user must tap the row again. If the role is already
 * held, the screen opens at once.
 */
private static void onContactsPermissionResult(FocusDetailFragment fragment, Boolean granted) {
if (granted.booleanValue() && !fragment.hasCallScreeningRole()) {
fragment.roleRequestLauncher.launch(fragment.getRoleManager().createRequestRoleIntent(RoleManager.ROLE_CALL_SCREENING));
} else if (granted.booleanValue()) {
fragment.openAllowedNotifications();
}
}

private static void onRoleRequestResult(FocusDetailFragment fragment, ActivityResult result) {
// A cancel or any other result stays on this screen.
if (result.getResultCode() == Activity.RESULT_OK) {
fragment.openAllowedNotifications();
}
}

// Without role support the call screening role counts as held.
private boolean hasCallScreeningRole() {
if (ContextUtils.isRoleSupported()) {
return this.getRoleManager().isRoleHeld(RoleManager.ROLE_CALL_SCREENING);
}
return true;
}

/**
 * Fetches the RoleManager on the first call, so the fragment must be attached by then.
 */
private RoleManager getRoleManager() {
return (RoleManager)this.roleManagerLazy.getValue();
}

/**
 * Throws UninitializedPropertyAccessException naming "listener" when no listener was set.
 */
public final AboutListener getListener() {
AboutListener aboutListener = this.listener;
if (aboutListener != null) {
return aboutListener;
}
Intrinsics.throwUninitializedPropertyAccessException("listener");
return null;
}

public final ItemAdapter<AppItem> getUsingAppsAdapter() {
return (ItemAdapter<AppItem>)this.usingAppsAdapter.getValue();
}

public final ItemAdapter<ContactItem> getPeopleAdapter() {
return (ItemAdapter<ContactItem>)this.peopleAdapter.getValue();
}

public final ItemAdapter<AppItem> getAllowedAppsAdapter() {
return (ItemAdapter<AppItem>)this.allowedAppsAdapter.getValue();
}

public final FocusDetailViewModel getViewModel() {
return (FocusDetailViewModel)this.viewModel.getValue();
}

/**
 * True only when the label argument equals the localized R.string.sleep text; missing arguments or
 * a missing label give false.
 */
public final boolean isSleepFocus() {
Bundle bundle = this.getArguments();
return Intrinsics.areEqual(bundle != null ? bundle.getString("arg_frag_label") : null, this.getString(R.string.sleep));
}

/**
 * Same check against R.string.gaming; setupViews uses it to hide the schedule row and to pick the
 * summary text.
 */
public final boolean isGamingFocus() {
Bundle bundle = this.getArguments();
return Intrinsics.areEqual(bundle != null ? bundle.getString("arg_frag_label") : null, this.getString(R.string.gaming));
}

/**
 * Returns 0 when there are no arguments, and Bundle.getInt also gives 0 when the key is absent, so
 * 0 covers both cases.
 */
public final int getFocusId() {
Bundle bundle = this.getArguments();
return bundle != null ? bundle.getInt("arg_frag_focus_id") : 0;
}

/**
 * Never returns null: a missing bundle or label gives an empty string.
 */
public final String getLabel() {
String label = null;
Bundle bundle = this.getArguments();
if (bundle != null) {
String value = bundle.getString("arg_frag_label");
if (value != null) {
label = value;
}
}
return label == null ? "" : label;
}

@Override
public void onResume() {
// Runs on every resume, so granting usage access in system settings and coming back hides the data
// usage prompt and enables the add automation row.
super.onResume();
LinearLayout dataUsageLayout = this.getBinding().dataUsageLayout;
ContextUtils.setVisible(dataUsageLayout, !FocusHelper.INSTANCE.hasUsageAccess(this.requireContext()));
RelativeLayout addAutomationLayout = this.getBinding().addAutomationLayout;
addAutomationLayout.setEnabled(FocusHelper.INSTANCE.hasUsageAccess(this.requireContext()));
}

@Override
public void onViewCreated() {
// The observers use the view lifecycle owner, so they stop when the view is destroyed and never
// touch a binding from an old view. Each query reads the focus id once, here.
this.getViewModel().getFinishEvent().observe(this.getViewLifecycleOwner(), unused -> onFinishEvent(this, unused));
this.getSharedViewModel().getDeleteRequest().observe(this.getViewLifecycleOwner(), unused -> onDeleteRequest(this, unused));
this.getSharedViewModel().getNavigateBackRequest().observe(this.getViewLifecycleOwner(), unused -> onNavigateBackRequest(this, unused));
this.getViewModel().getFocus(this.getFocusId()).observe(this.getViewLifecycleOwner(), schedule -> onFocusChanged(this, schedule));
this.getViewModel().getUsingApp(this.getFocusId()).observe(this.getViewLifecycleOwner(), apps -> onUsingAppsChanged(this, apps));
this.getViewModel().getPeopleByFocus(this.getFocusId()).observe(this.getViewLifecycleOwner(), people -> onPeopleChanged(this, people));
this.getViewModel().getAllowedApp(this.getFocusId()).observe(this.getViewLifecycleOwner(), apps -> onAllowedAppsChanged(this, apps));
}

@Override
public void setClickListeners() {
this.getBinding().appsLayout.setOnClickListener(view -> onAppsClick(this, view));
this.getBinding().scheduleLayout.setOnClickListener(view -> onScheduleClick(this, view));
this.getBinding().addAutomationLayout.setOnClickListener(view -> onAddAutomationClick(this, view));
this.getBinding().focusEnableLayout.setOnClickListener(view -> onFocusEnableClick(this, view));
this.getBinding().peopleLayout.setOnClickListener(view -> onPeopleClick(this, view));
this.getBinding().btnDataUsage.setOnClickListener(view -> onDataUsageClick(this, view));
}

@Override
public void setupViews() {
MaterialToolbar toolbar = this.getBinding().appBar.toolbar;
this.setupToolbar(toolbar);
Bundle bundle = this.getArguments();
// "arg_frag_avoid_remove" hides the delete button. Missing arguments keep it visible.
boolean avoidRemove = bundle != null ? bundle.getBoolean("arg_frag_avoid_remove") : false;
View menuDelete = this.getBinding().appBar.menuDelete;
menuDelete.setVisibility(avoidRemove ? View.GONE : View.VISIBLE);
// Paired with onClose in onFinishEvent.
this.getListener().onOpen();
// Gaming focuses hide the schedule row and sleep focuses hide the add automation row; other
// focuses show both.
RelativeLayout scheduleLayout = this.getBinding().scheduleLayout;
ContextUtils.setVisible(scheduleLayout, !isGamingFocus());
RelativeLayout addAutomationLayout = this.getBinding().addAutomationLayout;
ContextUtils.setVisible(addAutomationLayout, !isSleepFocus());
// Gaming is tested first: a gaming label gives the gaming summary, a sleep label gives the bedtime
// summary, and any other label gives the default.
this.getBinding().conditionalSum.setText(this.getString(this.isGamingFocus() ? R.string.conditional_activation_sum_gaming : (this.isSleepFocus() ? R.string.conditional_activation_sum_bedtime : R.string.conditional_activation_sum)));
// The adapters are created here on first access through their lazy fields.
this.getBinding().rvUsingApps.setAdapter(this.getUsingAppsAdapter());
this.getBinding().rvAllowedApps.setAdapter(this.getAllowedAppsAdapter());
this.getBinding().rvPeople.setAdapter(this.getPeopleAdapter());
this.getBinding().rvPeople.setAdapter(this.getPeopleAdapter());
this.getBinding().appBar.menuDelete.setOnClickListener(view -> onDeleteClick(this, view));
}

/**
 * A Kotlin function reference to RowUsingAppBinding.inflate; super records arity 3, the owner
 * class, the method name and its JVM signature.
 */
private static final class UsingAppRowInflater extends FunctionReferenceImpl implements Function3 {

static final UsingAppRowInflater INSTANCE = new UsingAppRowInflater();

UsingAppRowInflater() {
super(3, RowUsingAppBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/elrero/oneui/databinding/RowUsingAppBinding;", 0);
}

@Override
public Object invoke(Object inflater, Object parent, Object attachToParent) {
// Casting attachToParent to Boolean and unboxing it throws NullPointerException if it is null.
return this.createBinding((LayoutInflater)inflater, (ViewGroup)parent, (Boolean)attachToParent);
}

public final RowUsingAppBinding createBinding(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
return RowUsingAppBinding.inflate(inflater, parent, attachToParent);
}
}

/**
 * People rows reuse the allowed-icon layout, the same one that RowAllowedIconInflater inflates for
 * allowed apps.
 */
private static final class PeopleRowInflater extends FunctionReferenceImpl implements Function3 {

static final PeopleRowInflater INSTANCE = new PeopleRowInflater();

PeopleRowInflater() {
super(3, RowAllowedIconBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/elrero/oneui/databinding/RowAllowedIconBinding;", 0);
}

@Override
public Object invoke(Object inflater, Object parent, Object attachToParent) {
return this.createBinding((LayoutInflater)inflater, (ViewGroup)parent, (Boolean)attachToParent);
}

public final RowAllowedIconBinding createBinding(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
return RowAllowedIconBinding.inflate(inflater, parent, attachToParent);
}
}

/**
 * An inner class because the binder it creates needs this fragment for strings and navigation.
 */
private final class UsingAppsAdapterProvider extends Lambda<ItemAdapter<AppItem>> implements Function0<ItemAdapter<AppItem>> {

UsingAppsAdapterProvider() {
super(0);
}

@Override
public final ItemAdapter<AppItem> invoke() {
return new ItemAdapter<>((List) kotlin.collections.CollectionsKt.listOf(UsingAppRowInflater.INSTANCE), UsingAppsViewTypeSelector.INSTANCE, UsingAppsDiffCallback.INSTANCE, new UsingAppsBinder(FocusDetailFragment.this));
}
}

/**
 * Inner for the same reason: PeopleBinder needs the fragment's context to draw avatars.
 */
private final class PeopleAdapterProvider extends Lambda<ItemAdapter<ContactItem>> implements Function0<ItemAdapter<ContactItem>> {

PeopleAdapterProvider() {
super(0);
}

@Override
public final ItemAdapter<ContactItem> invoke() {
return new ItemAdapter<>((List) kotlin.collections.CollectionsKt.listOf(PeopleRowInflater.INSTANCE), PeopleViewTypeSelector.INSTANCE, PeopleDiffCallback.INSTANCE, new PeopleBinder(FocusDetailFragment.this));
}
}

private final class RoleManagerProvider extends Lambda<RoleManager> implements Function0<RoleManager> {

RoleManagerProvider() {
super(0);
}

@Override
public final RoleManager invoke() {
// Called only from the roleManagerLazy initializer, so it runs once, on the first getRoleManager
// call.
return FocusDetailFragment.this.requireContext().getSystemService(RoleManager.class);
}
}
}
