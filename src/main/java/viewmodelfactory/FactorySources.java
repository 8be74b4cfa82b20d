package viewmodelfactory;

import android.app.Application;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

import java.util.Set;

public final class FactorySources {
  private FactorySources() {
  }

  public static DefaultViewModelFactories.InternalFactoryFactory create(Application application,
      Set<String> keySet, ViewModelComponentBuilder viewModelComponentBuilder) {
    return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(application, keySet, viewModelComponentBuilder);
  }
}
