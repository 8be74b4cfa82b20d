package app.injection;

import component.ComponentMarker;

import graph.RetainedGraph;

/**
 * Base for ActivityRetainedCImpl, which supplies activity builders and the cached lifecycle.
 */
public abstract class ActivityRetainedComponentBase implements RetainedGraph, dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint,
    dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, ComponentMarker {}
