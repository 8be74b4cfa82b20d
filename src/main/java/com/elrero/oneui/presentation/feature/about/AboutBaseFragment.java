/*
 * Adds Hilt injection to a view-binding fragment. On each attach it first wraps the host context
 * in a fragment-bound ContextWrapper, then injects once through the component of a lazily built
 * FragmentComponentManager, cast to AboutFragmentInjector. getContext and the layout inflater both
 * hand out the wrapped context instead of the raw one. ViewModels come from Hilt's fragment
 * factory, which wraps the framework default.
 */
package com.elrero.oneui.presentation.feature.about;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import kotlin.jvm.functions.Function3;

import dagger.hilt.internal.GeneratedComponentManager;

import base.BaseBindingFragment;

public abstract class AboutBaseFragment<VB extends ViewBinding> extends BaseBindingFragment<VB>
        implements GeneratedComponentManager<Object> {

    /**
     * Made on first attach or first non-null getContext, then kept for the fragment's lifetime.
     */
    private ContextWrapper contextWrapper;

    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Set before the component call, so every onAttach after the first skips injection.
     */
    private boolean injected = false;

    AboutBaseFragment(
            Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends ViewBinding>
                    bindingInflater) {
        super(bindingInflater);
    }

    private void initContextWrapper() {
        if (contextWrapper == null) {
            // Builds the wrapper only when none exists, so repeated attaches reuse the first one.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    public final FragmentComponentManager getComponentManager() {
        // The unlocked check avoids locking after creation, and the locked recheck ensures only
        // one manager is ever stored.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Called from both onAttach overloads, and the platform can invoke both on one attach; the
     * flag makes the second call a no-op.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((AboutFragmentInjector) generatedComponent())
                    .inject(UnsafeCasts.<AboutFragment>unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Passes before the first wrapper exists or when the wrapper still belongs to the activity
        // now attaching. Reattaching to a different activity, as a retained fragment would, throws
        // with this message.
        Preconditions.checkState(contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override
    public Context getContext() {
        // Before attach both are null, so callers get null rather than a wrapper around a missing
        // context.
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The framework default is passed in as the fallback for ViewModels Hilt does not provide.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Inflate views through a context wrapper bound to this fragment.
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
