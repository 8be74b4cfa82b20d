/*
 * Adds Hilt field injection to a view-binding activity. The constructor passes the binding
 * inflater up and registers a context listener that calls inject once the context exists. inject
 * gets the component from a lazily built activity component manager, casts it to
 * OneUIActivityInjector and injects this instance. ViewModel creation goes through Hilt's activity
 * factory.
 */
package com.elrero.oneui.presentation.feature;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import kotlin.jvm.functions.Function1;

import dagger.hilt.internal.GeneratedComponentManager;

import ui.OneUIActivityInjector;

import baseactivity.BaseBindingActivity;

public abstract class ViewBindingActivity<VB extends ViewBinding> extends BaseBindingActivity<VB> implements GeneratedComponentManager<Object> {

    /**
     * Built once by getComponentManager. It is volatile so a thread reading it outside the lock
     * sees a fully built manager.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Keeps a repeated context-available callback from injecting the fields a second time.
     */
    private boolean injected = false;

    ViewBindingActivity(Function1<? super LayoutInflater, ? extends ViewBinding> bindingInflater) {
        super(bindingInflater);
        // Registered in the constructor so the listener exists before the context becomes
        // available; registering later could miss the callback and leave fields unset.
        registerContextListener();
    }

    private void registerContextListener() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking: the outer test skips the lock once the manager exists, and the
        // inner test stops two racing threads from each building one.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Overridable hook that getComponentManager calls at most once per instance.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((OneUIActivityInjector) generatedComponent())
                    .inject(UnsafeCasts.<OneUIActivity>unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
