/*
 * Hilt injection base for view-binding fragments in the account feature. Attaching wraps the host
 * context in a ContextWrapper tied to this fragment, then injects once via the lazily created
 * FragmentComponentManager's component, cast to AccountFragmentInjector. Both getContext and
 * onGetLayoutInflater expose that wrapper, so views and callers see the fragment-bound context.
 * The default ViewModel factory is replaced by Hilt's fragment factory layered on the framework
 * one.
 */
package com.elrero.oneui.presentation.feature.account;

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

public abstract class AccountBaseFragment<VB extends ViewBinding> extends BaseBindingFragment<VB>
        implements GeneratedComponentManager<Object> {

    /**
     * Lazily set on attach or first getContext call and reused afterwards.
     */
    private ContextWrapper contextWrapper;

    /**
     * Volatile so the double-checked read in getComponentManager never sees a half-built manager.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Marks injection done. It is flipped before injecting, so later attaches do nothing.
     */
    private boolean injected = false;

    AccountBaseFragment(
            Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends ViewBinding>
                    bindingInflater) {
        super(bindingInflater);
    }

    private void initContextWrapper() {
        // No-op once a wrapper exists; the wrapper is never replaced.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    public final FragmentComponentManager getComponentManager() {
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
     * Reached from both onAttach overloads on the same attach, so the flag must stop the second
     * call from injecting twice.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((AccountFragmentInjector) generatedComponent())
                    .inject(UnsafeCasts.<AccountFragment>unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Example: first attach to activity A passes because the wrapper is null. A later attach
        // to activity B fails, because the wrapper still resolves to A.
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
        // Returns null only while neither the host context nor a wrapper exists, that is, before
        // any attach.
        if (super.getContext() == null && contextWrapper == null) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory handles injected ViewModels and falls back to the framework default for
        // the rest.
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
