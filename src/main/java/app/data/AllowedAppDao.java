/*
 * Declares access to allowed-app entries keyed by focus and package ID. Methods taking a
 * Continuation are suspend-style writes; observeByFocus streams matches as a Flow, while
 * findByFocusAndPkId is a blocking lookup.
 */
package app.data;

import java.util.List;

import app.entity.AllowAppEntity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface AllowedAppDao {

    Object insertAll(List<AllowAppEntity> items,
        Continuation<? super Unit> continuation);

    Flow<List<AllowAppEntity>> observeByFocus(int focus);

    AllowAppEntity findByFocusAndPkId(int focus, String pkID);

    Object deleteAll(Continuation<? super Unit> continuation);

    Object deleteByPkId(String pkID, Continuation<? super Unit> continuation);

    Object deleteByFocus(int focus, Continuation<? super Unit> continuation);
}
