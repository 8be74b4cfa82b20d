package app.injection;

import com.elrero.oneui.presentation.feature.about.AboutFragmentInjector;
import com.elrero.oneui.presentation.feature.dashboard.FocusDetailCallback;

import component.ComponentMarker;

import graph.FragmentGraph;

import viewmodelfactory.DefaultFactories;

/**
 * Gathers every feature fragment's injector, so FragmentCImpl needs one method per fragment,
 * including HomeFragment's empty one.
 */
public abstract class FragmentComponentBase implements AboutFragmentInjector,
    com.elrero.oneui.presentation.feature.account.AccountFragmentInjector, FocusDetailCallback,
    com.elrero.oneui.presentation.feature.donate.DonateInjector, com.elrero.oneui.presentation.feature.home.HomeFragmentInjector,
    com.elrero.oneui.presentation.feature.welcome.WelcomeFragmentInjector, FragmentGraph, DefaultFactories.FragmentAccess, ComponentMarker {}
