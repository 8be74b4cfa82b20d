/*
 * Injects an AboutListener when attached and calls its onReady once the base fragment reports the
 * view ready. It adds no other behaviour of its own.
 */
package com.elrero.oneui.presentation.feature.welcome

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import app.ui.binding.WelcomeFragmentBinding
import base.BaseBindingFragment
import common.AboutListener
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Shown from the focus notification when no focus is active. Its listener is injected on attach.
 */
class WelcomeFragment : BaseBindingFragment<WelcomeFragmentBinding>(WelcomeFragmentBinding::inflate),
    GeneratedComponentManager<Any> {

    lateinit var listener: AboutListener

    private val componentManager = FragmentComponentManager(this)

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection runs only while the field is unset, so a listener placed by
        // WelcomeFragmentListenerBinder or by an earlier attach is kept.
        if (!::listener.isInitialized) (generatedComponent() as WelcomeFragmentInjector).inject(this)
    }

    /**
     * Lets the view models requested here be created through Hilt's fragment factory.
     */
    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
        DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory())

    override fun onViewReady() {
        listener.onReady()
    }
}
