/*
 * Root component type that joins AppEntryPoint's inject method with Hilt's retained-component
 * builder entry point; DaggerOneUIComponent implements it.
 */
package app.injection;

import dagger.hilt.internal.GeneratedComponent;

public abstract class ApplicationComponentBase implements AppEntryPoint, dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, GeneratedComponent {}
