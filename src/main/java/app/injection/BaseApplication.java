/*
 * Application base that owns the root dependency graph. Its component manager builds a
 * DaggerOneUIComponent over an application-context module the first time one is requested, and
 * afterwards hands back that same object. onCreate() casts the component to AppEntryPoint and
 * injects the app into it.
 */
package app.injection;

import android.app.Application;

import com.elrero.oneui.OneUIApp;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

public abstract class BaseApplication extends Application
    implements GeneratedComponentManagerHolder {
  private final ApplicationComponentManager componentManager =
      new ApplicationComponentManager(
          new ComponentSupplier() {
            @Override
            public Object get() {
              return DaggerOneUIComponent.builder()
                  .appModule(new ApplicationContextModule(BaseApplication.this))
                  .build();
            }
          });

  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Injection runs before super.onCreate(), so the graph already exists when the rest of start-up
   * runs, and the first generatedComponent() call here is what builds it.
   */
  @Override
  public void onCreate() {
    ((AppEntryPoint) generatedComponent()).inject(UnsafeCasts.<OneUIApp>unsafeCast(this));
    super.onCreate();
  }
}
