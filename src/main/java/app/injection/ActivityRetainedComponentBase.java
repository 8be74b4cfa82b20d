package app.injection;

import component.ComponentMarker;

import graph.RetainedGraph;

/**
 * Base for ActivityRetainedCImpl, which supplies activity builders and the cached lifecycle.
 */
public abstract class ActivityRetainedComponentBase implements RetainedGraph, dagger.hilt.android.internal.managers.a_2.a_3,
    dagger.hilt.android.internal.managers.b_2.d_2, ComponentMarker {}
