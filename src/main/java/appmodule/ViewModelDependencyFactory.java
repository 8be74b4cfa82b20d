package appmodule;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * The dispatcher the Donate and Welcome view models run their work on.
 */
public final class ViewModelDependencyFactory {
    public static CoroutineDispatcher provide() {
        return Dispatchers.getIO();
    }
}
