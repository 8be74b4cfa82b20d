package appcontext;

import android.content.Context;

import dagger.hilt.android.internal.modules.ApplicationContextModule;

public final class AppContextModule {
  final ApplicationContextModule module;

  public AppContextModule(Context applicationContext) {
    this.module = new ApplicationContextModule(applicationContext);
  }
}
