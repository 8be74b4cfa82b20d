/*
 * Declares access to auto-app entries keyed by package name and focus value. save and getByFocus
 * are blocking calls. set, setStatus, clear and both deletes take a Continuation and are
 * suspend-style. The four observe methods return Flows, and observeByPkg emits a single entity
 * rather than a list.
 */
package app.data;

import java.util.List;

import app.entity.AutoAppEntity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface AutoAppDao {

    /**
     * Takes the package and focus as separate values rather than an entity, and returns nothing.
     */
    void save(String pkg, int focus);

    Object set(AutoAppEntity entry, Continuation<? super Unit> continuation);

    Object setStatus(String pkg, int status, Continuation<? super Unit> continuation);

    Flow<List<AutoAppEntity>> observeListByFocus(int focus);

    Flow<List<AutoAppEntity>> observeAllEntries();

    Flow<List<AutoAppEntity>> observeEnabled();

    Flow<AutoAppEntity> observeByPkg(String pkg);

    Object clear(Continuation<? super Unit> continuation);

    List<AutoAppEntity> getByFocus(int focus);

    Object deleteByPkg(String pkg, Continuation<? super Unit> continuation);

    Object deleteByFocusValue(int focus, Continuation<? super Unit> continuation);
}
