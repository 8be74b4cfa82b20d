/*
 * Fragment page that lists the apps allowed for one focus, read from the fragment's focus-id
 * argument. The view model and the adapter are both lazy, so neither is built until first used.
 * observeData streams the allowed apps into the adapter and shows the divider only when the list
 * has items. setupListeners opens the app chooser for this focus or removes all its apps.
 * Companion.newInstance writes the same argument key that getFocusId reads.
 */
package app.allowed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentViewModelLazyKt;

import adapter.ItemAdapter;

import app.ui.binding.FragmentAllowedAppsBinding;
import app.ui.binding.RowAllowedBinding;
import app.util2.ContextUtils;

import base.BaseBindingFragment;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import model.AppItem;

import navigation.NavigationHelper;

/**
 * Page of the apps allowed for a focus, the second page of FocusPagerAdapter.
 */
public final class AllowedAppsFragment extends BaseBindingFragment<FragmentAllowedAppsBinding> {

    private final Lazy viewModel;
    private final Lazy adapter;

    public AllowedAppsFragment() {
        super((inflater, container, attach) ->
                FragmentAllowedAppsBinding.inflate(inflater, container, attach));
        // Nothing is created here; the view model is built from the given providers on the first
        // getViewModel call.
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(AllowedAppsViewModel.class),
                new ViewModelStoreProvider(new FragmentProvider(this)),
                null);
        // There is one inflater and every item maps to view type 0, so each row inflates
        // RowAllowedBinding. Identity and contents both compare only the package name.
        adapter = LazyKt.lazy(() -> new ItemAdapter<AppItem>(
                (List) CollectionsKt.listOf((Function3) (inflater, container, attach) ->
                        RowAllowedBinding.inflate((LayoutInflater) inflater, (ViewGroup) container, (Boolean) attach)),
                item -> 0,
                (oldItem, newItem) -> new Pair<>(
                        Intrinsics.areEqual(oldItem.getPackageName(), newItem.getPackageName()),
                        Intrinsics.areEqual(oldItem.getPackageName(), newItem.getPackageName())),
                (binding, item, position) -> {
                    // The cast holds because index 0 of the inflater list always produces a
                    // RowAllowedBinding.
                    RowAllowedBinding row = (RowAllowedBinding) binding;
                    row.icon.setImageDrawable(item.getIcon());
                    row.name.setText(item.getLabel());
                    return Unit.INSTANCE;
                }));
    }

    /**
     * The divider is hidden for an empty list; for example, removing the last app emits an empty
     * list and hides it.
     */
    private static void onAppsChanged(AllowedAppsFragment fragment, List<AppItem> list) {
        ContextUtils.setVisible(fragment.getBinding().divider, !list.isEmpty());
        fragment.getAdapter().submitList(list);
    }

    @Override
    public void observeData() {
        // Observing with the view's lifecycle owner stops updates when the view is destroyed, even
        // if the fragment itself survives.
        getViewModel().getAllowedApps(getFocusId())
                .observe(getViewLifecycleOwner(), list -> onAppsChanged(this, list));
    }

    @Override
    public void setupListeners() {
        getBinding().tvAddApp.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putInt("arg_frag_focus_id", getFocusId());
            bundle.putInt("arg_frag_choose_app_type", 0);
            NavigationHelper.navigate(this, com.elrero.focusios.R.id.chooseAppsFragment, bundle, null);
        });
        // No list update is pushed here; the observed flow emits the emptied list once the delete
        // lands.
        getBinding().removeAllAllow.setOnClickListener(view -> getViewModel().removeAll(getFocusId()));
    }

    @Override
    public void setupAdapter() {
        getBinding().rvAllowedApps.setAdapter(getAdapter());
    }

    public final int getFocusId() {
        Bundle arguments = getArguments();
        // A fragment with no arguments, or with arguments that lack the key, resolves to focus 0.
        return arguments == null ? 0 : arguments.getInt("arg_frag_focus_id");
    }

    public final ItemAdapter<AppItem> getAdapter() {
        return (ItemAdapter<AppItem>) adapter.getValue();
    }

    public final AllowedAppsViewModel getViewModel() {
        return (AllowedAppsViewModel) viewModel.getValue();
    }

    public final static class Companion {
        private Companion() {
        }

        public final AllowedAppsFragment newInstance(int focusId) {
            AllowedAppsFragment fragment = new AllowedAppsFragment();
            Bundle args = new Bundle();
            args.putInt("arg_frag_focus_id", focusId);
            fragment.setArguments(args);
            return fragment;
        }
    }

    public static final Companion Companion = new Companion();
}
