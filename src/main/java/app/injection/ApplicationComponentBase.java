package app.injection;

import component.ComponentMarker;

/**
 * Returned by Builder.build(); implementing AppEntryPoint lets onCreate's cast succeed.
 */
public abstract class ApplicationComponentBase implements AppEntryPoint, dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ComponentMarker {}
