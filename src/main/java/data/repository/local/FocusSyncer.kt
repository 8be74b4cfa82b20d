package data.repository.local

import app.data.ScheduleDao
import app.entity.ScheduleEntity

class FocusSyncer(private val dao: ScheduleDao) {

    /**
     * Blocking read of every schedule.
     */
    fun getAll(): List<ScheduleEntity> = dao.getAll()

    suspend fun insert(schedule: ScheduleEntity) {
        dao.insert(schedule)
    }

    /**
     * Writes the times, repeat days and enabled flag of the schedule with this id.
     */
    suspend fun update(id: Int, start: Int, end: Int, repeat: Long, enabled: Int) {
        dao.update(id, start, end, repeat, enabled)
    }
}
