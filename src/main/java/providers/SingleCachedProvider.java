package providers;

import dagger.internal.SingleCheck;
import inject.ValueProvider;

public final class SingleCachedProvider {
  private SingleCachedProvider() {
  }

  public static <T> ValueProvider<T> of(ValueProvider<T> delegate) {
    return SingleCheck.provider(delegate)::get;
  }
}
