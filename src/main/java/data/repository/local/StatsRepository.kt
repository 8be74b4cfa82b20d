package data.repository.local

import app.data.NotificationStatisticDao

/**
 * The notifications held back during a focus.
 */
class StatsRepository(private val dao: NotificationStatisticDao) : NotificationStatisticDao by dao
