/*
 * Reads and writes the same schedule rows as ModeRepository. It offers Flow readers for all rows,
 * for one id or for the active row, and one-shot suspend calls that read the active row, set a
 * status or insert a schedule.
 */
package data.repository.local

import app.data.ScheduleDao
import app.entity.ScheduleEntity
import kotlinx.coroutines.flow.Flow

class ScheduleRepository(private val dao: ScheduleDao) {

    fun getSchedules(): Flow<List<ScheduleEntity>> = dao.observeAll()

    fun getScheduleByFocusId(id: Int): Flow<ScheduleEntity?> = dao.observeById(id)

    /**
     * Emits the schedule that is on, or null.
     */
    fun observeCurrentSchedule(): Flow<ScheduleEntity?> = dao.observeActive()

    suspend fun getCurrentSchedule(): ScheduleEntity? = dao.getActive()

    suspend fun updateFocusState(state: Int, id: Int) {
        dao.setStatus(state, id)
    }

    suspend fun insert(schedule: ScheduleEntity) {
        dao.insert(schedule)
    }
}
