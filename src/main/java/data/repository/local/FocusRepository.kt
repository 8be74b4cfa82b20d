package data.repository.local

import app.data.ScheduleDao
import app.entity.ScheduleEntity

class FocusRepository(private val dao: ScheduleDao) {

    /**
     * The schedule that is on, or null.
     */
    suspend fun getSchedule(): ScheduleEntity? = dao.getActive()

    suspend fun startFocus(state: Int, id: Int) {
        dao.setStatus(state, id)
    }

    /**
     * Sets the focus's status; endTime is not stored.
     */
    suspend fun stopFocus(focus: Int, status: Int, endTime: Long) {
        dao.setStatus(status, focus)
    }
}
