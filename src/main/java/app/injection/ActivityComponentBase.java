package app.injection;

import component.ComponentMarker;

import graph.ActivityGraph;

import ui.OneUIActivityInjector;

import viewmodelfactory.DefaultFactories;

/**
 * Gathers every activity-level interface for ActivityCImpl to implement in one class.
 */
public abstract class ActivityComponentBase implements OneUIActivityInjector, ActivityGraph, DefaultFactories.ActivityAccess, dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint, ComponentMarker {}
