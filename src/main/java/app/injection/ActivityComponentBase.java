/*
 * Abstract activity-level component type. It joins the OneUIActivityInjector interface with Hilt's
 * activity component, view model factory entry point and fragment builder entry point, and
 * ActivityCImpl implements it.
 */
package app.injection;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

import ui.OneUIActivityInjector;

public abstract class ActivityComponentBase implements OneUIActivityInjector, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent {}
