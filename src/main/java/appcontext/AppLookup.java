package appcontext;

import android.app.Application;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;

public final class AppLookup {
  private AppLookup() {
  }

  public static Application application(AppContextModule appModule) {
    return ApplicationContextModule_ProvideApplicationFactory.provideApplication(appModule.module);
  }
}
