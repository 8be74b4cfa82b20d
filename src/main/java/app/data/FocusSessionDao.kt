package app.data

import app.entity.FocusSessionEntry
import kotlinx.coroutines.flow.Flow

interface FocusSessionDao {

    suspend fun insert(entry: FocusSessionEntry)

    /**
     * Gives every session still open (endTime 0) the given end time.
     */
    suspend fun finishOpenSessions(endTime: Long)

    fun getFocusSessions(since: Long): Flow<List<FocusSessionEntry>>

    suspend fun clearAll()
}
