package appcontext;

import android.content.Context;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

public final class AppContextLookup {
  private AppContextLookup() {
  }

  public static Context context(AppContextModule appModule) {
    return ApplicationContextModule_ProvideContextFactory.provideContext(appModule.module);
  }
}
