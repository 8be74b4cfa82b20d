package app.injection;

import android.app.Application;

import appcontext.AppContextModule;

import com.elrero.oneui.OneUIApp;

import dagger.hilt.internal.UnsafeCasts;
import component.ComponentManagerHolder;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;

public abstract class BaseApplication extends Application
    implements ComponentManagerHolder {
  /**
   * The anonymous supplier builds a new root component each time it is called.
   */
  private final ApplicationComponentManager componentManagerHolder =
      new ApplicationComponentManager(
          new ComponentSupplier() {
            @Override
            public Object get() {
              return DaggerOneUIComponent.builder()
                  .appModule(new AppContextModule(BaseApplication.this))
                  .build();
            }
          });

  public final ApplicationComponentManager componentManager() {
    return componentManagerHolder;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public void onCreate() {
    // Injects before super.onCreate(), so members are set before the rest of onCreate runs. The
    // cast fails if this is not a OneUIApp.
    AppEntryPoint appEntryPoint = (AppEntryPoint) generatedComponent();
    appEntryPoint.inject((OneUIApp) UnsafeCasts.unsafeCast(this));
    super.onCreate();
  }
}
