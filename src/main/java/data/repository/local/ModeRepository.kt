/*
 * Passes each call straight to ScheduleDao. It offers Flow readers for all rows or one id, and
 * suspend writers for status, ring mode, vibrate mode and week day, plus deleting one row or all
 * of them.
 */
package data.repository.local

import app.data.ScheduleDao
import app.entity.ScheduleEntity
import kotlinx.coroutines.flow.Flow

/**
 * The focus modes, one schedule row each.
 */
class ModeRepository(private val dao: ScheduleDao) {

    fun observeAll(): Flow<List<ScheduleEntity>> = dao.observeAll()

    /**
     * Emits null while no row has this id.
     */
    fun observeFocus(id: Int): Flow<ScheduleEntity?> = dao.observeById(id)

    /**
     * Turns the mode on (state 1) or off (state 0).
     */
    suspend fun sync(state: Int, id: Int) {
        // setStatus takes the state first, unlike the id-first setters below.
        dao.setStatus(state, id)
    }

    suspend fun updateRingMode(id: Int, ringMode: Int) {
        dao.setRingMode(id, ringMode)
    }

    suspend fun updateVibrateMode(id: Int, vibrateMode: Int) {
        dao.setVibrateMode(id, vibrateMode)
    }

    suspend fun updateWeekDay(id: Int, weekDay: Int) {
        dao.setWeekDay(id, weekDay)
    }

    suspend fun deleteFocus(id: Int) {
        dao.deleteById(id)
    }

    suspend fun clearAll() {
        dao.deleteAll()
    }
}
