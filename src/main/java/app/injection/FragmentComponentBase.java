/*
 * Defines the fragment-level component type. It combines six fragment injector interfaces with
 * Hilt's fragment component, the fragment view model factory entry point and the component marker
 * interface. FragmentCImpl in DaggerOneUIComponent is the concrete class that provides every
 * inject method.
 */
package app.injection;

import com.elrero.oneui.presentation.feature.about.AboutFragmentInjector;
import com.elrero.oneui.presentation.feature.dashboard.FocusDetailFragmentInjector;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

public abstract class FragmentComponentBase implements AboutFragmentInjector,
    com.elrero.oneui.presentation.feature.account.AccountFragmentInjector, FocusDetailFragmentInjector,
    com.elrero.oneui.presentation.feature.donate.DonateInjector, com.elrero.oneui.presentation.feature.home.HomeFragmentInjector,
    com.elrero.oneui.presentation.feature.welcome.WelcomeFragmentInjector, FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent {}
