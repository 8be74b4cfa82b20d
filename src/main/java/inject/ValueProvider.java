package inject;

import javax.inject.Provider;

public interface ValueProvider<T> extends Provider<T> {
}
