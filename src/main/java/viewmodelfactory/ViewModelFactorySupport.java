package viewmodelfactory;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

public final class ViewModelFactorySupport {
  private ViewModelFactorySupport() {
  }

  public interface ProviderMapAccess extends HiltViewModelFactory.ViewModelFactoriesEntryPoint {
  }
}
