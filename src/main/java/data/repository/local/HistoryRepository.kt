package data.repository.local

import app.data.CallStatisticDao

/**
 * The calls held back during a focus.
 */
class HistoryRepository(private val dao: CallStatisticDao) : CallStatisticDao by dao
