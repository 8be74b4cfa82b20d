package viewmodelfactory;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public final class DefaultFactories {
  private DefaultFactories() {
  }

  public interface ActivityAccess extends DefaultViewModelFactories.ActivityEntryPoint {
  }

  public interface FragmentAccess extends DefaultViewModelFactories.FragmentEntryPoint {
  }
}
