package app.data

import app.entity.ScheduleEntity
import kotlinx.coroutines.flow.Flow

/**
 * The schedules table: one row per focus mode, keyed by the mode id. status 1 marks the mode that
 * is on.
 */
interface ScheduleDao {

    fun getAll(): List<ScheduleEntity>

    fun observeAll(): Flow<List<ScheduleEntity>>

    fun observeById(id: Int): Flow<ScheduleEntity?>

    fun observeActive(): Flow<ScheduleEntity?>

    suspend fun getActive(): ScheduleEntity?

    suspend fun insert(entity: ScheduleEntity)

    suspend fun update(id: Int, start: Int, end: Int, repeat: Long, enabled: Int)

    suspend fun setStatus(status: Int, id: Int)

    suspend fun setRingMode(id: Int, ringMode: Int)

    suspend fun setVibrateMode(id: Int, vibrateMode: Int)

    suspend fun setWeekDay(id: Int, weekDay: Int)

    suspend fun deleteById(id: Int)

    suspend fun deleteAll()
}
