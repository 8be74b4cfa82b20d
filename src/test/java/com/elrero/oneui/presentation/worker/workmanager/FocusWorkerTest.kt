/*
 * Tests the path from a stored schedule through WorkManager back into the focus state. A schedule
 * for focus 5 that starts 30 minutes from now is written. Creating FocusService then enqueues
 * works tagged focus_schedule, whose input holds start and focus_id. The test forces start and end
 * works to run and checks that an end is held off while an allowed app is in front. It also checks
 * that destroying the service cancels the remaining works.
 */
package com.elrero.oneui.presentation.worker.workmanager

import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.model.WorkSpec
import app.entity.AllowAppEntity
import app.entity.ScheduleEntity
import app.focus.DaoProvider
import app.focus.enableFocusID
import com.elrero.oneui.OneUIApp
import com.elrero.oneui.presentation.worker.service.FocusService
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowUsageStatsManager
import testutil.AppTest
import java.util.Calendar
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class FocusWorkerTest : AppTest() {

    private fun running() = runBlocking { DaoProvider.instance.focusRepository.getSchedule()?.id }

    @Test
    fun scheduleStartsAndEndsTheFocusThroughWorkManager() {
        val minute = Calendar.getInstance().run { get(Calendar.HOUR_OF_DAY) * 60 + get(Calendar.MINUTE) }
        runBlocking {
            DaoProvider.instance.focusSyncer.insert(ScheduleEntity(5))
            // Minutes of the day wrap at 1440: at 23:50 (1430) the start becomes 20 and the end
            // 80, still one hour apart.
            DaoProvider.instance.focusSyncer.update(5, (minute + 30) % 1440, (minute + 90) % 1440, 127L, 1)
            DaoProvider.instance.allowedAppRepository.insertApps(listOf(AllowAppEntity("com.reader", 5)))
        }
        val app = ApplicationProvider.getApplicationContext<OneUIApp>()
        val workManager = WorkManager.getInstance(app) as WorkManagerImpl
        val service = Robolectric.buildService(FocusService::class.java).create()
        val specs = workManager.workDatabase.workSpecDao()
        // WorkSpec queries go through the io thread because Room refuses queries on the main
        // thread.
        fun planned(): List<WorkSpec> = io { specs.getWorkSpecs(workManager.getWorkInfosByTag("focus_schedule").get()
            .filter { it.state == WorkInfo.State.ENQUEUED }.map { it.id.toString() }).toList() }
        // The default is the opposite of the wanted value, so works without a start key never
        // match, and among the rest the shortest delay wins.
        fun next(start: Boolean) = planned().filter { it.input.getBoolean("start", !start) == start }.minByOrNull { it.initialDelay }!!
        waitFor("a start and an end each day") { planned().size == 14 }
        assertEquals(setOf(5), planned().map { it.input.getInt("focus_id", -1) }.toSet())
        // The start is 30 minutes ahead at minute resolution, so the seconds already past in the
        // current minute shorten the delay to between 29 and 30 minutes.
        assertTrue(next(true).initialDelay in TimeUnit.MINUTES.toMillis(28)..TimeUnit.MINUTES.toMillis(30))
        assertEquals(TimeUnit.HOURS.toMillis(1), next(false).initialDelay - next(true).initialDelay)

        workManager.startWork(next(true).id)
        waitFor("focus started") { enableFocusID == 5 }

        val usage = shadowOf(app.getSystemService(UsageStatsManager::class.java))
        fun foreground(pkg: String) = usage.addEvent(ShadowUsageStatsManager.EventBuilder.buildEvent()
            .setPackage(pkg).setTimeStamp(System.currentTimeMillis()).setEventType(UsageEvents.Event.MOVE_TO_FOREGROUND).build())
        foreground("com.reader")
        // The id is kept because this work leaves the enqueued list once it succeeds, after which
        // next(false) would return a different one.
        val endWhileReading = next(false).id
        workManager.startWork(endWhileReading)
        waitFor("end run") { io { specs.getState(endWhileReading) } == WorkInfo.State.SUCCEEDED }
        // com.reader is an allowed app of focus 5 and is in front, so the end run leaves the focus
        // on.
        assertEquals(5, running())

        foreground("com.other")
        workManager.startWork(next(false).id)
        waitFor("focus ended") { running() == null }

        service.destroy()
        waitFor("work cancelled") { planned().isEmpty() }
    }
}
