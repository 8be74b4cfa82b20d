package app.data

import app.entity.CallsStatisticEntity
import kotlinx.coroutines.flow.Flow

/**
 * Calls held back while a focus was on, newest first.
 */
interface CallStatisticDao {

    suspend fun insert(entity: CallsStatisticEntity)

    suspend fun countSince(time: Long): Int

    fun getAllCalls(): Flow<List<CallsStatisticEntity>>

    fun getCallStatistics(since: Long): Flow<List<CallsStatisticEntity>>

    suspend fun clearAll()
}
