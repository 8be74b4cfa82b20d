package providers;

import dagger.internal.DoubleCheck;
import inject.ValueProvider;

public final class CachedProvider {
  private CachedProvider() {
  }

  public static <T> ValueProvider<T> of(ValueProvider<T> delegate) {
    return DoubleCheck.provider(delegate)::get;
  }
}
