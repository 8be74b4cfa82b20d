/*
 * Suspending calls write, count or clear the rows, and the Flow getters stream them, filtered by
 * package or by a start time.
 */
package app.data

import app.entity.NotificationStatisticEntity
import kotlinx.coroutines.flow.Flow

/**
 * Notifications held back while a focus was on, newest first.
 */
interface NotificationStatisticDao {

    suspend fun insert(entity: NotificationStatisticEntity)

    suspend fun countSince(time: Long): Int

    fun getAllNotifications(): Flow<List<NotificationStatisticEntity>>

    fun getNotificationStatistics(pkName: String): Flow<List<NotificationStatisticEntity>>

    /**
     * This overload differs from the one above only by its parameter type.
     */
    fun getNotificationStatistics(since: Long): Flow<List<NotificationStatisticEntity>>

    suspend fun clearAll()
}
