package app.data;

import java.util.List;

import app.entity.AutoAppEntity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Only methods taking a Continuation are suspending; save and getByFocus block the calling thread.
 */
public abstract interface FocusDao {

    public abstract void save(String pkg, int focus);

    public abstract Object set(AutoAppEntity entry, Continuation<? super Unit> $completion);

    public abstract Object setStatus(String pkg, int status, Continuation<? super Unit> $completion);

    public abstract Flow<List<AutoAppEntity>> observeListByFocus(int focus);

    public abstract Flow<List<AutoAppEntity>> observeAllEntries();

    public abstract Flow<List<AutoAppEntity>> observeAll();

    /**
     * Emits a single entry for the package rather than a list.
     */
    public abstract Flow<AutoAppEntity> observeByPkg(String pkg);

    public abstract Object clear(Continuation<? super Unit> $completion);

    /**
     * Blocking read that returns a list snapshot instead of observing changes.
     */
    public abstract List<AutoAppEntity> getByFocus(int focus);

    public abstract Object deleteByPkg(String pkg, Continuation<? super Unit> $completion);

    public abstract Object deleteByFocusValue(int focus, Continuation<? super Unit> $completion);
}
