package providers;

import dagger.internal.Preconditions;

public final class Checks {
  private Checks() {
  }

  public static <T> T requireNonNull(T reference) {
    return Preconditions.checkNotNull(reference);
  }

  public static <T> void requireSet(T requirement, Class<T> clazz) {
    Preconditions.checkBuilderRequirement(requirement, clazz);
  }
}
