package com.elrero.oneui.presentation.feature.dashboard;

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
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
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
import livedata.SingleLiveEvent;
import model.AppItem;
import model.ContactItem;
import navigation.NavigationHelper;
import app.focus.ScheduleUtils;
import app.focus.AppSettingsKt;
import app.focus.FocusHelper;

import java.util.List;

/**
 * Detail screen for one focus, chosen by the "arg_frag_focus_id" argument. It shows the enable
 * switch, the schedule, the allowed people and apps, and the per-app automations.
 */
public final class FocusDetailFragment extends HiltViewBindingFragment {

private final Lazy viewModel;

private final Lazy usingAppsAdapter;

private final Lazy peopleAdapter;

private final Lazy allowedAppsAdapter;

private final ActivityResultLauncher<String> contactsPermissionLauncher;

private final ActivityResultLauncher<Intent> roleRequestLauncher;

private final Lazy roleManagerLazy;

public AboutListener listener;

/**
 * Result launchers must be registered here, before the fragment is created.
 * registerForActivityResult throws once the fragment is past CREATED.
 */
public FocusDetailFragment() {
super(FragmentFocusDetailInflater.INSTANCE);
final Fragment owner = this;
final Function0 producer = new FragmentProvider(owner);
// The view model is scoped to this fragment's own ViewModelStore, not the activity's, so it lives
// only as long as this fragment.
this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(owner, Reflection.getOrCreateKotlinClass(FocusDetailViewModel.class), new ViewModelStoreProvider(producer), null);
this.usingAppsAdapter = LazyKt.lazy(new UsingAppsAdapterProvider());
this.peopleAdapter = LazyKt.lazy(new PeopleAdapterProvider());
this.allowedAppsAdapter = LazyKt.lazy(AllowedAppsAdapterFactory.INSTANCE);
final FocusDetailFragment self = this;
this.contactsPermissionLauncher = this.registerForActivityResult(new ActivityResultContracts.RequestPermission(), granted -> onContactsPermissionResult(self, granted));
this.roleRequestLauncher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> onRoleRequestResult(self, result));
// The RoleManager is resolved lazily because requireContext() throws until the fragment is
// attached. The first getRoleManager() call must come after onAttach.
Lazy<RoleManager> roleManager = LazyKt.lazy(new RoleManagerProvider());
this.roleManagerLazy = roleManager;
}

/**
 * Type 0 opens the allowed-notifications screen for people; onAppsClick sends type 1 for apps.
 */
private void openAllowedNotifications() {
Bundle bundle = new Bundle();
bundle.putInt("arg_frag_focus_id", this.getFocusId());
bundle.putInt("arg_frag_type", 0);
NavigationHelper.navigate(this, R.id.allowedNotificationsFragment, bundle, null);
}

/**
 * getListener() throws if the host never assigned listener. That holds here and in setupViews,
 * which calls onOpen.
 */
private static void onFinishEvent(FocusDetailFragment fragment, Void unused) {
AboutListener listener = fragment.getListener();
listener.onClose();
}

/**
 * Only a positive answer deletes, and it deletes the focus with this screen's id. The dialog goes
 * on the child fragment manager so it belongs to this fragment.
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
dialog.show(fragmentManager, "ConfirmDialog");
}

private static void onNavigateBackRequest(FocusDetailFragment fragment, Void unused) {
fragment.getSharedViewModel().getNavigator().navigateUp();
}

/**
 * A null schedule is ignored and the views keep their last state. Making the row clickable undoes
 * onFocusEnableClick, so the switch can be tapped again only after a new emission.
 */
private static void onFocusChanged(FocusDetailFragment fragment, ScheduleEntity schedule) {
if (schedule != null) {
((FocusDetailBinding) fragment.getBinding()).focusEnableLayout.setClickable(true);
((FocusDetailBinding) fragment.getBinding()).focusEnableSwitch.setChecked(schedule.getStatus() == 1);
TextView textView = ((FocusDetailBinding) fragment.getBinding()).scheduleStatus;
textView.setText(fragment.getString(schedule.getEnabled() == 1 ? R.string.on : R.string.off));
TextView textView2 = ((FocusDetailBinding) fragment.getBinding()).scheduleTitle;
ScheduleUtils instance = ScheduleUtils.instance;
// The title reads "<start> - <end>", with both times formatted by ScheduleUtils.
StringBuilder append = new StringBuilder().append(instance.formatTime(schedule.getScheduleStart())).append(" - ");
textView2.setText(append.append(instance.formatTime(schedule.getScheduleEnd())).toString());
TextView textView3 = ((FocusDetailBinding) fragment.getBinding()).scheduleValue;
Context requireContext = fragment.requireContext();
textView3.setText(instance.getScheduleSummary(requireContext, schedule));
}
}

private static void onUsingAppsChanged(FocusDetailFragment fragment, List apps) {
fragment.getUsingAppsAdapter().submitList(apps);
}

private static void onPeopleChanged(FocusDetailFragment fragment, List people) {
TextView noPeopleAllowed = ((FocusDetailBinding) fragment.getBinding()).noPeopleAllowed;
// Exactly one of the empty label and the list is visible. An empty list shows the label.
ContextUtils.setVisible(noPeopleAllowed, people.isEmpty());
RecyclerView rvPeople = ((FocusDetailBinding) fragment.getBinding()).rvPeople;
ContextUtils.setVisible(rvPeople, !people.isEmpty());
fragment.getPeopleAdapter().submitList(people);
}

private static void onAllowedAppsChanged(FocusDetailFragment fragment, List apps) {
TextView noAllowedApp = ((FocusDetailBinding) fragment.getBinding()).noAllowedApp;
ContextUtils.setVisible(noAllowedApp, apps.isEmpty());
RecyclerView rvAllowedApps = ((FocusDetailBinding) fragment.getBinding()).rvAllowedApps;
ContextUtils.setVisible(rvAllowedApps, !apps.isEmpty());
fragment.getAllowedAppsAdapter().submitList(apps);
}

/**
 * Access is gated in order: READ_CONTACTS, then the call screening role, then the screen. Each
 * missing step launches a request, and the results continue in onContactsPermissionResult and
 * onRoleRequestResult.
 */
private static void onPeopleClick(FocusDetailFragment fragment, View view) {
Context context = fragment.requireContext();
if (!ContextUtils.hasPermission(context, "android.permission.READ_CONTACTS")) {
fragment.contactsPermissionLauncher.launch("android.permission.READ_CONTACTS");
} else if (!fragment.hasCallScreeningRole()) {
fragment.roleRequestLauncher.launch(fragment.getRoleManager().createRequestRoleIntent("android.app.role.CALL_SCREENING"));
} else {
fragment.openAllowedNotifications();
}
}

/**
 * onResume re-checks usage access when the user returns from settings.
 */
private static void onDataUsageClick(FocusDetailFragment fragment, View view) {
Context context = fragment.requireContext();
AppSettingsKt.requestUsageAccess(context);
}

/**
 * Type 1 selects apps on the shared allowed-notifications screen. The label goes along as the
 * title.
 */
private static void onAppsClick(FocusDetailFragment fragment, View it) {
Bundle bundle = new Bundle();
bundle.putString("arg_frag_label", fragment.getLabel());
bundle.putInt("arg_frag_type", 1);
bundle.putInt("arg_frag_focus_id", fragment.getFocusId());
NavigationHelper.navigate(fragment, R.id.allowedNotificationsFragment, bundle, null);
}

private static void onScheduleClick(FocusDetailFragment fragment, View it) {
Bundle bundle = new Bundle();
bundle.putString("arg_frag_label", fragment.getLabel());
bundle.putInt("arg_frag_focus_id", fragment.getFocusId());
NavigationHelper.navigate(fragment, R.id.scheduleFragment, bundle, null);
}

private static void onAddAutomationClick(FocusDetailFragment fragment, View view) {
Bundle bundle = new Bundle();
bundle.putInt("arg_frag_focus_id", fragment.getFocusId());
bundle.putInt("arg_frag_choose_app_type", 1);
NavigationHelper.navigate(fragment, R.id.chooseAppsFragment, bundle, null);
}

private static void onFocusEnableClick(FocusDetailFragment fragment, View it) {
// The row stays disabled until onFocusChanged sees the stored result, so rapid taps cannot send
// several toggles.
it.setClickable(false);
// The new status is the inverse of what the switch currently shows.
boolean flag = !((FocusDetailBinding) fragment.getBinding()).focusEnableSwitch.isChecked();
FocusDetailViewModel viewModel = fragment.getViewModel();
// Only the id and the new status are set; the other constructor arguments are zeros and nulls.
ScheduleEntity scheduleEntity = new ScheduleEntity(fragment.getFocusId(), (flag ? 1 : 0), 0, 0, 0, 0, 0, 0L, 0, 0L, 0, null, 0, 8188, null);
viewModel.updateFocus(scheduleEntity);
}

/**
 * This is the same confirmation flow as onDeleteRequest, started from the toolbar's delete button.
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
fragment.roleRequestLauncher.launch(fragment.getRoleManager().createRequestRoleIntent("android.app.role.CALL_SCREENING"));
} else if (granted.booleanValue()) {
fragment.openAllowedNotifications();
}
}

private static void onRoleRequestResult(FocusDetailFragment fragment, ActivityResult result) {
// -1 is Activity.RESULT_OK. A cancel or any other result stays on this screen.
if (result.getResultCode() == -1) {
fragment.openAllowedNotifications();
}
}

// Without role support the call screening role counts as held.
private boolean hasCallScreeningRole() {
if (ContextUtils.isRoleSupported()) {
return this.getRoleManager().isRoleHeld("android.app.role.CALL_SCREENING");
}
return true;
}

private RoleManager getRoleManager() {
return (RoleManager)this.roleManagerLazy.getValue();
}

/**
 * Throws UninitializedPropertyAccessException when listener was never set, so the return null is
 * never reached.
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
 * The label argument is compared with a localized string, so detection needs the label in the
 * current locale's text. Missing arguments give false.
 */
public final boolean isSleepFocus() {
Bundle bundle = this.getArguments();
return Intrinsics.areEqual(bundle != null ? bundle.getString("arg_frag_label") : null, this.getString(R.string.sleep));
}

public final boolean isGamingFocus() {
Bundle bundle = this.getArguments();
return Intrinsics.areEqual(bundle != null ? bundle.getString("arg_frag_label") : null, this.getString(R.string.gaming));
}

public final int getFocusId() {
Bundle bundle = this.getArguments();
// Missing arguments give id 0.
return bundle != null ? bundle.getInt("arg_frag_focus_id") : 0;
}

/**
 * Never returns null; a missing label gives "".
 */
public final String getLabel() {
String string = null;
Bundle bundle = this.getArguments();
if (bundle != null) {
String string2 = bundle.getString("arg_frag_label");
if (string2 != null) {
string = string2;
}
}
return string == null ? "" : string;
}

@Override
public void onResume() {
// Usage access is granted in system settings, outside this screen, so it is re-checked on every
// resume. The prompt row shows only while access is missing.
super.onResume();
LinearLayout dataUsageLayout = ((FocusDetailBinding) this.getBinding()).dataUsageLayout;
Context requireContext = this.requireContext();
ContextUtils.setVisible(dataUsageLayout, !FocusHelper.INSTANCE.hasUsageAccess(requireContext));
RelativeLayout addAutomationLayout = ((FocusDetailBinding) this.getBinding()).addAutomationLayout;
Context requireContext2 = this.requireContext();
// Adding an automation is possible only once usage access is granted.
addAutomationLayout.setEnabled(FocusHelper.INSTANCE.hasUsageAccess(requireContext2));
}

@Override
public void onViewCreated() {
// Observers tied to getViewLifecycleOwner() stop when the view is destroyed and are added again on
// the next onViewCreated.
SingleLiveEvent finishEvent = this.getViewModel().getFinishEvent();
LifecycleOwner lifecycleOwner = this.getViewLifecycleOwner();
finishEvent.observe(lifecycleOwner, (Observer<Void>) v -> onFinishEvent(this, v));
SingleLiveEvent deleteRequest = this.getSharedViewModel().getDeleteRequest();
LifecycleOwner lifecycleOwner2 = this.getViewLifecycleOwner();
deleteRequest.observe(lifecycleOwner2, (Observer<Void>) v -> onDeleteRequest(this, v));
SingleLiveEvent navigateBackRequest = this.getSharedViewModel().getNavigateBackRequest();
LifecycleOwner lifecycleOwner3 = this.getViewLifecycleOwner();
navigateBackRequest.observe(lifecycleOwner3, (Observer<Void>) v -> onNavigateBackRequest(this, v));
this.getViewModel().getFocus(this.getFocusId()).observe(this.getViewLifecycleOwner(), schedule -> onFocusChanged(this, schedule));
this.getViewModel().getUsingApp(this.getFocusId()).observe(this.getViewLifecycleOwner(), apps -> onUsingAppsChanged(this, apps));
this.getViewModel().getPeopleByFocus(this.getFocusId()).observe(this.getViewLifecycleOwner(), people -> onPeopleChanged(this, people));
this.getViewModel().getAllowedApp(this.getFocusId()).observe(this.getViewLifecycleOwner(), apps -> onAllowedAppsChanged(this, apps));
}

@Override
public void setClickListeners() {
((FocusDetailBinding)this.getBinding()).appsLayout.setOnClickListener(view -> onAppsClick(this, view));
((FocusDetailBinding)this.getBinding()).scheduleLayout.setOnClickListener(view -> onScheduleClick(this, view));
((FocusDetailBinding)this.getBinding()).addAutomationLayout.setOnClickListener(view -> onAddAutomationClick(this, view));
((FocusDetailBinding)this.getBinding()).focusEnableLayout.setOnClickListener(view -> onFocusEnableClick(this, view));
((FocusDetailBinding)this.getBinding()).peopleLayout.setOnClickListener(view -> onPeopleClick(this, view));
((FocusDetailBinding)this.getBinding()).btnDataUsage.setOnClickListener(view -> onDataUsageClick(this, view));
}

@Override
public void setupViews() {
MaterialToolbar toolbar = ((FocusDetailBinding)this.getBinding()).appBar.toolbar;
this.setupToolbar(toolbar);
Bundle bundle = this.getArguments();
// "arg_frag_avoid_remove" hides the delete button (8 is GONE, 0 is VISIBLE). Missing arguments
// keep it visible.
boolean flag = bundle != null ? bundle.getBoolean("arg_frag_avoid_remove") : false;
View menuDelete = ((FocusDetailBinding)this.getBinding()).appBar.menuDelete;
menuDelete.setVisibility(flag ? 8 : 0);
// onOpen pairs with onClose in onFinishEvent. It throws if the listener is unset.
this.getListener().onOpen();
RelativeLayout scheduleLayout = ((FocusDetailBinding)this.getBinding()).scheduleLayout;
// A gaming focus has no schedule row, and a sleep focus has no add-automation row. onResume
// separately controls whether that row is enabled.
ContextUtils.setVisible(scheduleLayout, !isGamingFocus());
RelativeLayout addAutomationLayout = ((FocusDetailBinding)this.getBinding()).addAutomationLayout;
ContextUtils.setVisible(addAutomationLayout, !isSleepFocus());
((FocusDetailBinding)this.getBinding()).conditionalSum.setText(this.getString(this.isGamingFocus() ? R.string.conditional_activation_sum_gaming : (this.isSleepFocus() ? R.string.conditional_activation_sum_bedtime : R.string.conditional_activation_sum)));
((FocusDetailBinding)this.getBinding()).rvUsingApps.setAdapter(this.getUsingAppsAdapter());
((FocusDetailBinding)this.getBinding()).rvAllowedApps.setAdapter(this.getAllowedAppsAdapter());
((FocusDetailBinding)this.getBinding()).rvPeople.setAdapter(this.getPeopleAdapter());
((FocusDetailBinding)this.getBinding()).rvPeople.setAdapter(this.getPeopleAdapter());
((FocusDetailBinding)this.getBinding()).appBar.menuDelete.setOnClickListener(view -> onDeleteClick(this, view));
}

/**
 * Function reference to RowUsingAppBinding.inflate(inflater, parent, attachToParent), used as the
 * row factory for the using-apps list.
 */
private static final class UsingAppRowInflater extends FunctionReferenceImpl implements Function3 {

static final UsingAppRowInflater INSTANCE = new UsingAppRowInflater();

UsingAppRowInflater() {
super(3, RowUsingAppBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/elrero/oneui/databinding/RowUsingAppBinding;", 0);
}

@Override
public Object invoke(Object p1, Object p2, Object p3) {
return this.createBinding((LayoutInflater)p1, (ViewGroup)p2, (Boolean)p3);
}

public final RowUsingAppBinding createBinding(LayoutInflater p0, ViewGroup p1, boolean p2) {
return RowUsingAppBinding.inflate(p0, p1, p2);
}
}

/**
 * Function reference to RowAllowedIconBinding.inflate, used as the row factory for the people
 * list.
 */
private static final class PeopleRowInflater extends FunctionReferenceImpl implements Function3 {

static final PeopleRowInflater INSTANCE = new PeopleRowInflater();

PeopleRowInflater() {
super(3, RowAllowedIconBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/elrero/oneui/databinding/RowAllowedIconBinding;", 0);
}

@Override
public Object invoke(Object p1, Object p2, Object p3) {
return this.createBinding((LayoutInflater)p1, (ViewGroup)p2, (Boolean)p3);
}

public final RowAllowedIconBinding createBinding(LayoutInflater p0, ViewGroup p1, boolean p2) {
return RowAllowedIconBinding.inflate(p0, p1, p2);
}
}

/**
 * Built on first access. The binder keeps this fragment for strings and navigation, so it must not
 * outlive the fragment.
 */
private final class UsingAppsAdapterProvider extends Lambda<ItemAdapter<AppItem>> implements Function0<ItemAdapter<AppItem>> {

UsingAppsAdapterProvider() {
super(0);
}

@Override
public final ItemAdapter<AppItem> invoke() {
return new ItemAdapter<>((List) kotlin.collections.CollectionsKt.listOf(UsingAppRowInflater.INSTANCE), UsingAppsIdSelector.INSTANCE, UsingAppsDiffCallback.INSTANCE, new UsingAppsBinder(FocusDetailFragment.this));
}
}

private final class PeopleAdapterProvider extends Lambda<ItemAdapter<ContactItem>> implements Function0<ItemAdapter<ContactItem>> {

PeopleAdapterProvider() {
super(0);
}

@Override
public final ItemAdapter<ContactItem> invoke() {
return new ItemAdapter<>((List) kotlin.collections.CollectionsKt.listOf(PeopleRowInflater.INSTANCE), PeopleIdSelector.INSTANCE, PeopleDiffCallback.INSTANCE, new PeopleBinder(FocusDetailFragment.this));
}
}

private final class RoleManagerProvider extends Lambda<RoleManager> implements Function0<RoleManager> {

RoleManagerProvider() {
super(0);
}

@Override
public final RoleManager invoke() {
// Throws if the fragment is not attached when first read.
return FocusDetailFragment.this.requireContext().getSystemService(RoleManager.class);
}
}
}
