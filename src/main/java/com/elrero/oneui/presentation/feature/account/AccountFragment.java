/*
 * Account screen: it gets injection from AccountBaseFragment and inflates FragmentAccountBinding.
 * It lazily obtains an AccountViewModel from its own store and notifies the injected listener when
 * the view is ready.
 */
package com.elrero.oneui.presentation.feature.account;

import androidx.fragment.app.FragmentViewModelLazyKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import common.AboutListener;

import app.ui.binding.FragmentAccountBinding;

import kotlin.Lazy;

public final class AccountFragment extends AccountBaseFragment<FragmentAccountBinding> {

    /**
     * Filled by AccountFragmentListenerBinder during injection; it is null before that.
     */
    public AboutListener listener;

    /**
     * The lazy builds the ViewModel on first access, not in the constructor.
     */
    private final Lazy viewModel;

    @Override
    public void onViewReady() {
        // Throws if injection has not yet set the listener.
        getListener().onReady();
    }

    public AccountFragment() {
        super(AccountBindingInflater.INSTANCE);

        AccountFragmentProvider ownerProducer = new AccountFragmentProvider(this);
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(AccountViewModel.class),
                new AccountViewModelStoreProvider(ownerProducer),
                null);
    }

    public final AboutListener getListener() {
        AboutListener aboutListener = this.listener;
        if (aboutListener != null) {
            return aboutListener;
        }
        // This call always throws, so the return below is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("listener");
        return null;
    }
}
