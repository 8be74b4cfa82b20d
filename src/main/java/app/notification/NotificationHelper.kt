package app.notification

import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import app.focus.getApp
import app.model.ScheduleEntry
import app.util2.TimeUtil
import com.elrero.oneui.presentation.worker.workmanager.FocusWorker
import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * Plans FocusWorker runs at each schedule entry's start and end. Entry times are minutes on a
 * week that begins on Monday 00:00; each runs at its next occurrence from now, so an end still
 * ahead today is kept while a start already passed moves to the next week.
 */
object NotificationHelper {

    private const val TAG = "focus_schedule"
    private const val MINUTES_PER_DAY = 24 * 60
    private const val MINUTES_PER_WEEK = 7 * MINUTES_PER_DAY

    fun schedule(entries: List<ScheduleEntry>) {
        val workManager = WorkManager.getInstance(getApp())
        workManager.cancelAllWorkByTag(TAG)
        val now = System.currentTimeMillis()
        val weekStart = TimeUtil.INSTANCE.startOfToday -
                (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5) % 7 * TimeUtil.INSTANCE.millisPerDay
        entries.forEach { entry ->
            // The time of day goes on the entry's own day (a one-off that passed today carries the next
            // day); an end at or before the start falls on the following day.
            val start = entry.day * MINUTES_PER_DAY + entry.start % MINUTES_PER_DAY
            val length = (entry.end - entry.start + MINUTES_PER_DAY - 1) % MINUTES_PER_DAY + 1
            enqueue(workManager, true, entry.id, nextTime(weekStart, start, now) - now)
            enqueue(workManager, false, entry.id, nextTime(weekStart, start + length, now) - now)
        }
    }

    fun cancelAll() {
        WorkManager.getInstance(getApp()).cancelAllWorkByTag(TAG)
    }

    private fun nextTime(weekStart: Long, minutes: Int, now: Long): Long {
        var time = weekStart + minutes % MINUTES_PER_WEEK * 60_000L
        while (time <= now) time += MINUTES_PER_WEEK * 60_000L
        return time
    }

    private fun enqueue(workManager: WorkManager, start: Boolean, focusId: Int, delay: Long) {
        val request = OneTimeWorkRequestBuilder<FocusWorker>()
            .setInitialDelay(delay, TimeUnit.MILLISECONDS)
            .setInputData(workDataOf("start" to start, "focus_id" to focusId))
            .addTag(TAG)
            .build()
        workManager.enqueue(request)
    }
}
