package app.injection;

import android.app.Application;

import appcontext.AppContextModule;

import com.elrero.oneui.OneUIApp;

import component.Casts;
import component.ComponentManagerHolder;

import dagger.hilt.android.internal.managers.d_2;
import dagger.hilt.android.internal.managers.e_2;

public abstract class BaseApplication extends Application
    implements ComponentManagerHolder {
  /**
   * The anonymous supplier builds a new root component each time it is called.
   */
  private final d_2 componentManagerHolder =
      new d_2(
          new e_2() {
            @Override
            public Object get() {
              return DaggerOneUIComponent.builder()
                  .appModule(new AppContextModule(BaseApplication.this))
                  .build();
            }
          });

  public final d_2 componentManager() {
    return componentManagerHolder;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().f();
  }

  @Override
  public void onCreate() {
    // Injects before super.onCreate(), so members are set before the rest of onCreate runs. The
    // cast fails if this is not a OneUIApp.
    AppEntryPoint appEntryPoint = (AppEntryPoint) generatedComponent();
    appEntryPoint.inject((OneUIApp) Casts.cast(this));
    super.onCreate();
  }
}
