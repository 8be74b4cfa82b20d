/*
 * Shows the people allowed through one focus, keyed by an int focus id read from the fragment
 * arguments. Two LiveData streams from the view model drive the screen. The list of allowed
 * contacts feeds the row adapter, the divider and the remove-all label, and the schedule entity
 * sets the calls-from text. Clicks either navigate to another screen with the same focus id in a
 * bundle or ask the view model to remove people. The view model and the adapter are each created
 * on first access through a Lazy holder, so each exists once per fragment instance.
 */
package app.allowed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentViewModelLazyKt;

import base.BaseBindingFragment;

import app.ui.binding.FragmentAllowedPeopleBinding;
import app.ui.binding.RowAllowedBinding;

import app.entity.ScheduleEntity;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import model.ContactItem;

import navigation.NavigationHelper;

import adapter.ItemAdapter;

import app.util2.ContextUtils;

import java.util.List;

/**
 * Fragment for managing the people allowed for a focus
 */
public final class AllowedPeopleFragment extends BaseBindingFragment<FragmentAllowedPeopleBinding> {

    /**
     * Scoped to this fragment's own ViewModelStore, because the store provider is given a producer
     * that returns this fragment. The null factory argument leaves creation to the default
     * factory.
     */
    private final Lazy viewModel;
    /**
     * Built on the first getAdapter call. The row binder it holds keeps a reference to this
     * fragment for requireContext and the view model.
     */
    private final Lazy adapter;

    public AllowedPeopleFragment() {
        super(BindingInflater.INSTANCE);

        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(AllowedPeopleViewModel.class),
                new ViewModelStoreProvider(new FragmentProvider(this)),
                null);

        // Supplies the adapter with one row inflater, a view type selector that always answers 0,
        // an id-based differ and the binder for RowAllowedBinding rows.
        final class AdapterInitializer extends Lambda<ItemAdapter<ContactItem>>
                implements Function0<ItemAdapter<ContactItem>> {
            AdapterInitializer() {
                super(0);
            }

            @Override
            public final ItemAdapter<ContactItem> invoke() {
                final class InflaterFunction extends FunctionReferenceImpl
                        implements Function3 {

                    InflaterFunction() {
                        super(3, RowAllowedBinding.class,
                                "inflate",
                                "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/example/oneui/databinding/RowAllowedBinding;",
                                0);
                    }

                    /**
                     * The third argument is unboxed to boolean, so a null value fails here; parent
                     * is passed through and may be null.
                     */
                    @Override
                    public Object invoke(Object inflater,
                                                          Object parent,
                                                          Object attachToParent) {
                        return inflateRow(
                                (LayoutInflater) inflater,
                                (ViewGroup) parent,
                                (Boolean) attachToParent);
                    }

                    public final RowAllowedBinding inflateRow(
                            LayoutInflater inflater,
                            ViewGroup parent,
                            boolean attachToParent) {
                        Intrinsics.checkNotNullParameter(inflater, "inflater");
                        return RowAllowedBinding.inflate(
                                inflater,
                                parent,
                                attachToParent);
                    }
                }

                return new ItemAdapter<>(
                        (List) kotlin.collections.CollectionsKt.listOf(new InflaterFunction()),
                        ItemViewTypeSelector.INSTANCE,
                        ItemDiffer.INSTANCE,
                        new ItemBinder(AllowedPeopleFragment.this));
            }
        }

        adapter = LazyKt.lazy(
                new AdapterInitializer());

    }

    // Method separada para observar números permitidos
    private static final void onNumbersChanged(
            AllowedPeopleFragment fragment,
            List list) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");

        View divider = fragment.getBinding().divider;
        Intrinsics.checkNotNullExpressionValue(divider, "binding.divider");

        // A null list makes this check throw before any view is touched.
        Intrinsics.checkNotNullExpressionValue(list, "list");
        // The divider shows only when there is at least one allowed contact.
        ContextUtils.setVisible(divider, !list.isEmpty());

        // The adapter's differ compares entries by id when this list replaces the previous one.
        fragment.getAdapter().submitList(list);

        // The count is passed as a string argument, so with three contacts the remove-all label is
        // formatted with "3".
        fragment.getBinding().removeAllAllow.setText(
                fragment.getString(
                        com.elrero.focusios.R.string.remove_all_numbers,
                        String.valueOf(list.size())));
    }

    // Method para observar cambios en llamadas permitidas
    private static final void onAllowedCallsChanged(
            AllowedPeopleFragment fragment,
            ScheduleEntity schedule) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");

        TextView textView = fragment.getBinding().callFromValue;
        // A null schedule leaves ringMode null, which falls through every test to all_contacts.
        Integer ringMode = null;

        if (schedule != null) {
            ringMode = schedule.getRingMode();
        }

        int textResId;

        // Maps ring mode to a label: 0 gives everyone, 1 no_one, 2 favorites, and null or any
        // other value all_contacts. For example, ring mode 2 fails the first two tests and selects
        // favorites.
        if (ringMode == null || ringMode.intValue() != 0) {
            if (ringMode == null || ringMode.intValue() != 1) {
                if (ringMode == null || ringMode.intValue() != 2) {
                    textResId = com.elrero.focusios.R.string.all_contacts;
                } else {
                    textResId = com.elrero.focusios.R.string.favorites;
                }
            } else {
                textResId = com.elrero.focusios.R.string.no_one;
            }
        } else {
            textResId = com.elrero.focusios.R.string.everyone;
        }

        textView.setText(fragment.getString(textResId));
    }

    // Method para botón agregar
    private static final void onAddClicked(AllowedPeopleFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");

        Bundle bundle = new Bundle();
        // Same key that newInstance writes and getFocusId reads, so the target screen receives
        // this focus id.
        bundle.putInt("arg_frag_focus_id", fragment.getFocusId());

        NavigationHelper.navigate(
                fragment,
                com.elrero.focusios.R.id.choosePeopleFragment,
                bundle,
                null
        );
    }

    // Method para botón eliminar todos
    private static final void onRemoveAllClicked(AllowedPeopleFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        // Removes every allowed person for this focus. Any new list the view model emits then
        // reaches onNumbersChanged through the observer.
        fragment.getViewModel().removeAll(fragment.getFocusId());
    }

    // Method para botón llamadas permitidas
    private static final void onAllowedCallsClicked(AllowedPeopleFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");

        Bundle bundle = new Bundle();
        bundle.putInt("arg_frag_focus_id", fragment.getFocusId());

        NavigationHelper.navigate(
                fragment,
                com.elrero.focusios.R.id.allowedCallsFragment,
                bundle,
                null
        );
    }

    /**
     * Both observers are tied to the view lifecycle owner, so they stop with the view and do not
     * reach getBinding after it is destroyed. Each call registers a new pair of observers.
     */
    @Override
    public void observeData() {
        // observar números permitidos
        getViewModel().getAllowedNumbers(getFocusId())
                .observe(getViewLifecycleOwner(), list -> onNumbersChanged(this, list));

        // observar llamadas permitidas
        getViewModel().getAllowedCalls(getFocusId())
                .observe(getViewLifecycleOwner(), schedule -> onAllowedCallsChanged(this, schedule));
    }

    @Override
    public void setupListeners() {
        // listener para agregar persona
        getBinding().tvAddPerson.setOnClickListener(
                view -> onAddClicked(this, view));

        // listener para remover todos
        getBinding().removeAllAllow.setOnClickListener(
                view -> onRemoveAllClicked(this, view));

        // listener para ver llamadas permitidas
        getBinding().callsFromLayout.setOnClickListener(
                view -> onAllowedCallsClicked(this, view));
    }

    @Override
    public void setupAdapter() {
        // The first access here builds the adapter through its Lazy.
        getBinding().rvAllowedPeople.setAdapter(getAdapter());
    }

    /**
     * Returns 0 when there are no arguments, and Bundle.getInt also gives 0 for an absent key, so
     * a missing id looks the same as focus 0.
     */
    public final int getFocusId() {
        Bundle arguments = getArguments();
        int result = 0;
        if (arguments != null) {
            result = arguments.getInt("arg_frag_focus_id");
        }
        return result;
    }

    public final ItemAdapter<ContactItem> getAdapter() {
        return (ItemAdapter) adapter.getValue();
    }

    public final AllowedPeopleViewModel getViewModel() {
        return (AllowedPeopleViewModel) viewModel.getValue();
    }

    // Factory method para crear nueva instancia
    public final static class Companion {
        private Companion() {
        }

        /**
         * Stores the focus id under the key that getFocusId reads. setArguments must run before
         * the fragment is added.
         */
        public final AllowedPeopleFragment newInstance(int focusId) {
            AllowedPeopleFragment fragment = new AllowedPeopleFragment();
            Bundle args = new Bundle();
            args.putInt("arg_frag_focus_id", focusId);
            fragment.setArguments(args);
            return fragment;
        }
    }

    /**
     * Single shared instance, used as AllowedPeopleFragment.Companion.newInstance(id).
     */
    public static final Companion Companion = new Companion();
}
