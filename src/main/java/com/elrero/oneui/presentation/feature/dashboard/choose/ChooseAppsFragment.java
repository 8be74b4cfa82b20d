/*
 * Shows the installed apps and lets the user choose either several apps (type 0, each row toggles
 * its own checked flag) or one app (type 1, the row whose package matches selectedPackage is shown
 * checked). The fragment arguments supply the choose type and a focus id. observeData picks a
 * LiveData source by type and feeds each emitted list to a lazily built ItemAdapter. Row clicks
 * change item or fragment state and then refresh the adapter. The toolbar done button and the
 * shared view model's save event both pass the checked items, or the selected package, to the view
 * model together with the focus id.
 */
package com.elrero.oneui.presentation.feature.dashboard.choose;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import adapter.ItemAdapter;

import base.BaseBindingFragment;

import com.google.android.material.appbar.MaterialToolbar;

import app.ui.binding.FragmentChooseAppsBinding;
import app.ui.binding.RowChooseAppOrPeopleBinding;

import java.util.ArrayList;
import java.util.List;

import model.AppItem;

import app.dashboard.choose.ChooseAppsViewModel;

/**
 * @Code    ChooseAppsFragment
 * @Type    ChooseAppsFragment
 * @Desc    Apps list Fragment for apps selection
 */
public final class ChooseAppsFragment extends BaseBindingFragment<FragmentChooseAppsBinding> {
    /**
     * Kotlin simple class name, used as the Log tag by both list handlers.
     */
    private final String logTag = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ChooseAppsFragment.class).getSimpleName();
    /**
     * Scoped to this fragment's own ViewModelStore, because ownerProducer returns the fragment
     * itself, so a new fragment instance gets its own view model.
     */
    private final kotlin.Lazy viewModel;
    /**
     * Single-choice state; the empty string means no row matches yet, and that value is sent as is
     * if the user saves before tapping a row.
     */
    private String selectedPackage = "";

    public ChooseAppsFragment() {
        // The base class receives a factory that inflates the screen binding from inflater,
        // container and attach flag.
        super((inflater, container, attach) ->
                FragmentChooseAppsBinding.inflate((LayoutInflater) inflater, (ViewGroup) container, (Boolean) attach)
        );
        final kotlin.jvm.functions.Function0<Fragment> ownerProducer = () -> this;
        // A null factory producer makes androidx use the fragment's default view model factory.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ChooseAppsViewModel.class),
                () -> {
                    ViewModelStore store = ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore();
                    // Fails fast with that message if the owner returns no store.
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(store, "ownerProducer().viewModelStore");
                    return store;
                }, null);
    }

    /**
     * Built on the first getAdapter call, so initViews, the observers and row clicks all share one
     * adapter.
     */
    private final kotlin.Lazy adapter = kotlin.LazyKt.lazy(new AdapterProvider());

    /**
     * Returns 0 when there are no arguments or the key is absent, which selects the multi-choice
     * paths.
     */
    public final int getChooseAppType() {
        Bundle bundle = getArguments();
        return bundle == null? 0 : bundle.getInt("arg_frag_choose_app_type");
    }

    public final int getFocusId(){
        Bundle bundle = getArguments();
        return bundle == null? 0 : bundle.getInt("arg_frag_focus_id");
    }

    @Override
    public void observeData() {
        final LiveData<List<AppItem>> liveData;
        Observer<List<AppItem>> observer;

        // Every type except 1 loads apps for the focus id; type 1 loads the automation list.
        if (getChooseAppType() != 1) {
            liveData = getViewModel().getInstalledApps(getFocusId());
            observer =  (List<AppItem> list) -> handleFocusedApps(this, list);
        } else {
            liveData = getViewModel().getInstallAppForAutomation();
            observer = (List<AppItem> list) -> handleAllApps(this, list);
        }
        // The list is observed with the fragment as owner, while the refresh trigger below uses
        // the view lifecycle owner.
        liveData.observe(this, observer);
        // Each refresh trigger clears the shared navigate-up event; the emitted value is ignored.
        getViewModel().getRefreshTrigger().observe(getViewLifecycleOwner(),
                value -> handleNavigateBack(this, value));
        getSharedViewModel().getSaveClickEvent().observe(this, value -> handleSaveRequest(this, value));
    }

    private static final void handleAllApps(ChooseAppsFragment fragment, List<AppItem> list) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "fragment");
        // Logs the size of each emitted list, for example "handleLiveData: 12".
        Log.i(fragment.getLogTag(), kotlin.jvm.internal.Intrinsics.stringPlus("handleLiveData: ", Integer.valueOf(list.size())));
        fragment.getAdapter().submitList(list);
    }

    private static final void handleFocusedApps(ChooseAppsFragment fragment, List<AppItem> list) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "fragment");
        Log.i(fragment.getLogTag(), kotlin.jvm.internal.Intrinsics.stringPlus("handleLiveData: ", Integer.valueOf(list.size())));
        fragment.getAdapter().submitList(list);
    }

    private static final void handleNavigateBack(ChooseAppsFragment fragment, Void value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "fragment");
        // Clearing keeps an already consumed navigate-up event from being seen again.
        fragment.getSharedViewModel().getNavigateUpEvent().clearValue();
    }

    private static final void handleSaveRequest(ChooseAppsFragment fragment, Void value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "fragment");
        // Only type 0 collects checked items; any other type saves the single selected package
        // instead.
        if (fragment.getChooseAppType() == 0) {
            // Filters the adapter's current list, so only items whose flag was toggled on through
            // row clicks are saved; an empty result is still passed on.
            ArrayList<AppItem> checkedApps = new ArrayList<>();
            for (AppItem currentApp : fragment.getAdapter().getCurrentList()) {
                if (currentApp.isChecked()) {
                    checkedApps.add(currentApp);
                }
            }
            fragment.getViewModel().saveChooseApps(checkedApps, fragment.getFocusId());
        } else {
            fragment.getViewModel().saveChooseUsingApps(fragment.getSelectedPackage(), fragment.getFocusId());
        }
    }

    @Override
    public void initListeners() {
        getBinding().appBarDetail.menuDone
                .setOnClickListener(view -> handleDoneClick(this, view));
    }

    /**
     * Same save logic as handleSaveRequest, run when the toolbar done button is tapped.
     */
    private static final void handleDoneClick(ChooseAppsFragment fragment, View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "fragment");
        if (fragment.getChooseAppType() == 0) {
            ArrayList<AppItem> checkedApps = new ArrayList<>();
            for (AppItem currentApp : fragment.getAdapter().getCurrentList()) {
                if (currentApp.isChecked()) {
                    checkedApps.add(currentApp);
                }
            }
            fragment.getViewModel().saveChooseApps(checkedApps, fragment.getFocusId());
        } else {
            fragment.getViewModel().saveChooseUsingApps(fragment.getSelectedPackage(), fragment.getFocusId());
        }
    }

    @Override
    public void initViews() {
        // Binding toolbar
        MaterialToolbar toolbar = getBinding().appBarDetail.toolbar;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(toolbar, "binding.appBarDetail.toolbar");
        setupToolbar(toolbar);
        // Binding Menu menuDone
        View menuDone = getBinding().appBarDetail.menuDone;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(menuDone, "binding.appBarDetail.menuDone");
        // The done button is made visible here and wired in initListeners, so the user has a way
        // to trigger a save.
        menuDone.setVisibility(View.VISIBLE);
        // Binding its adapter
        getBinding().rvChooseApps.setAdapter(getAdapter());
    }

    /**
     * Function0 handed to kotlin.LazyKt.lazy; its invoke runs once to create the adapter.
     */
    private final class AdapterProvider extends kotlin.jvm.internal.Lambda<ItemAdapter<AppItem>> implements kotlin.jvm.functions.Function0<ItemAdapter<AppItem>> {
        AdapterProvider() {
            super(0);
        }

        @Override
        public final ItemAdapter<AppItem> invoke() {
            // Arguments are one row-binding factory, a view-type selector that always returns 0, a
            // diff callback and a bind function.
            return new ItemAdapter<AppItem>(
                    (List) kotlin.collections.CollectionsKt.listOf((kotlin.jvm.functions.Function3) (inflater, container, attach) ->
                            RowChooseAppOrPeopleBinding.inflate((LayoutInflater) inflater, (ViewGroup) container, (Boolean) attach)),
                    chooseItem -> 0,
                    (oldItem, newItem) -> {
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newItem, "newItem");
                        // Both parts of the pair compare only package names, so a toggled check is
                        // not treated as a content change.
                        return new kotlin.Pair<>(
                                kotlin.jvm.internal.Intrinsics.areEqual(oldItem.getPackageName(), newItem.getPackageName()),
                                kotlin.jvm.internal.Intrinsics.areEqual(oldItem.getPackageName(), newItem.getPackageName())
                        );
                    },
                    new kotlin.jvm.functions.Function3() {
                        @Override
                        public Object invoke(Object binding, Object item, Object index) {
                            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(binding, "binding");
                            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "item");
                            RowChooseAppOrPeopleBinding row = (RowChooseAppOrPeopleBinding) binding;
                            AppItem chooseItem = (AppItem) item;
                            row.name.setText(chooseItem.getLabel());
                            row.photo.setImageDrawable(chooseItem.getIcon());
                            // In type 1 a row is checked only when its package equals
                            // selectedPackage, so at most one row shows checked; otherwise the
                            // item's own flag is used.
                            row.checkbox.setChecked(getChooseAppType() == 1 ?
                                    kotlin.jvm.internal.Intrinsics.areEqual(chooseItem.getPackageName(), getSelectedPackage()) :
                                    chooseItem.isChecked());
                            // Reads the choose type at click time, so the current arguments decide
                            // which state changes.
                            row.row.setOnClickListener(view -> {
                                if (getChooseAppType() == 1) {
                                    // Replaces any earlier choice; the previous row is unchecked
                                    // when rows are bound again.
                                    setSelectedPackage(chooseItem.getPackageName());
                                } else {
                                    // Mutates the AppItem in place, so the state stays on the
                                    // objects held in the adapter's current list.
                                    chooseItem.setChecked(!chooseItem.isChecked());
                                }
                                // Called because the diff compares only package names and would
                                // not notice the changed check state or the new selection.
                                getAdapter().refresh();
                            });

                            return kotlin.Unit.INSTANCE;
                        }
                    }
            );
        }
    }

    public final ItemAdapter<AppItem> getAdapter() {
        // Unchecked cast of the lazy value produced by AdapterProvider.
        return (ItemAdapter) adapter.getValue();
    }

    public final ChooseAppsViewModel getViewModel() {
        return (ChooseAppsViewModel) viewModel.getValue();
    }

    public final String getLogTag() {
        return this.logTag;
    }

    public final String getSelectedPackage() {
        return selectedPackage;
    }

    public final void setSelectedPackage(String selectedPackage) {
        // Rejects null, so selectedPackage is never null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(selectedPackage, "<set-?>");
        this.selectedPackage = selectedPackage;
    }
}
