package app.data;

import java.util.List;

import app.entity.AllowAppEntity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Methods taking a Continuation are suspending and return Object; the rest block the caller.
 */
public abstract interface AllowedAppDao {

    public abstract Object insertAll(List<AllowAppEntity> items,
        Continuation<? super Unit> $completion);

    public abstract Flow<List<AllowAppEntity>> observeByFocus(int focus);

    /**
     * Blocking lookup; gives null when no row matches.
     */
    public abstract AllowAppEntity findByFocusAndPkId(int focus, String pkID);

    public abstract Object deleteAll(Continuation<? super Unit> $completion);

    public abstract Object deleteByPkId(String pkID, Continuation<? super Unit> $completion);

    public abstract Object deleteByFocus(int focus, Continuation<? super Unit> $completion);
}
