/*
 * Robolectric tests of FocusService's ongoing notification and of what switches a focus on or off.
 * shown inflates the content view of notification 1202, so the tests can read its status and badge
 * texts. Database rows are written through DaoProvider and usage events are added to the shadow
 * UsageStatsManager; waitFor then advances the looper until the notification changes. The first
 * test covers the badges, a manual focus, the notification's links and a focus started by an app.
 * The second test covers an app automation that is switched off.
 */
package com.elrero.oneui.presentation.worker.service

import android.app.NotificationManager
import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.entity.AutoAppEntity
import app.entity.CallsStatisticEntity
import app.entity.NotificationStatisticEntity
import app.entity.ScheduleEntity
import app.focus.DaoProvider
import app.focus.enableFocusID
import app.focus.isFirstOpen
import app.focus.timeOpenCalls
import app.focus.timeOpenNotifications
import com.elrero.focusios.R
import com.elrero.oneui.presentation.feature.OneUIActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowUsageStatsManager
import testutil.AppTest
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class FocusServiceTest : AppTest() {

    private fun shown(context: Context): View {
        val posted = shadowOf(context.getSystemService(NotificationManager::class.java)).getNotification(1202)
        // When nothing is posted an empty View is returned, so text gives the string "null" and
        // the waits simply keep polling.
        return posted?.contentView?.apply(context, FrameLayout(context)) ?: View(context)
    }

    /**
     * coerceAtMost(1) maps an open session's end time of 0 to 0 and any real end time to 1. For
     * example, the result is 5 to 0 while Personal is on and 5 to 1 after it ends.
     */
    private fun sessions() = runBlocking { DaoProvider.instance.focusSessionDao.getFocusSessions(0).first() }.map { it.focusId to it.endTime.coerceAtMost(1) }

    private fun foreground(context: Context, pkg: String, at: Long = System.currentTimeMillis()) = shadowOf(context.getSystemService(UsageStatsManager::class.java)).addEvent(
        ShadowUsageStatsManager.EventBuilder.buildEvent()
            .setPackage(pkg).setTimeStamp(at).setEventType(UsageEvents.Event.MOVE_TO_FOREGROUND).build())

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id)?.text.toString()

    @Test
    fun postsFocusStateAndBadgesAndFollowsSchedulesAndApps() {
        val db = DaoProvider.instance
        val now = System.currentTimeMillis()
        isFirstOpen = false
        // Badges count only entries after these open times. Calls at now and now - 120 s give a
        // badge of 1, and notifications at now and now - 1 s give 2.
        timeOpenCalls = now - 60_000
        timeOpenNotifications = now - 60_000
        runBlocking {
            listOf(0, 5).forEach { db.focusSyncer.insert(ScheduleEntity(it)) }
            listOf(now, now - 120_000).forEach { db.historyRepository.insert(CallsStatisticEntity(0, "123", "Ann", it, 0)) }
            listOf(now, now - 1000).forEach { db.statsRepository.insert(NotificationStatisticEntity(0, "a.b", "t", "c", it, 0)) }
        }
        val controller = Robolectric.buildService(FocusService::class.java).create()
        val service = controller.get()
        waitFor("badges") { text(shown(service), R.id.callBadge) == "1" && text(shown(service), R.id.noBadge) == "2" }
        assertEquals("No focus on", text(shown(service), R.id.status))

        runBlocking { db.modeRepository.sync(1, 5) }
        waitFor("Personal on") { text(shown(service), R.id.status) == "Personal ON" }
        assertEquals(5, enableFocusID)
        assertEquals(listOf(5 to 0L), sessions())

        // Each container's click starts OneUIActivity. The test builds that activity from the
        // recorded intent and reads the destination and its argument: type 0 for calls, type 1 for
        // notifications, and focus id 5 for close.
        val links = listOf(R.id.callContainer, R.id.noContainer, R.id.closeContainer).map { container ->
            shown(service).findViewById<View>(container)!!.performClick()
            val opened = Robolectric.buildActivity(OneUIActivity::class.java, shadowOf(service.application).nextStartedActivity).setup()
            val nav = opened.get().navController
            listOf(nav.currentDestination!!.id, nav.currentBackStackEntry!!.arguments!!.getInt(if (container == R.id.closeContainer) "arg_frag_focus_id" else "arg_frag_type"))
                .also { opened.pause().stop().destroy() }
        }
        assertEquals(listOf(listOf(R.id.disallowedNotificationsFragment, 0), listOf(R.id.disallowedNotificationsFragment, 1), listOf(R.id.focusDetailFragment, 5)), links)

        runBlocking { db.modeRepository.sync(0, 5) }
        waitFor("focus off") { text(shown(service), R.id.status) == "No focus on" }
        assertEquals(-1, enableFocusID)
        assertTrue(5 to 1L in sessions())

        // The game came to the front 98 s ago and stays there after its event leaves the 100 s window.
        foreground(service, "com.game", System.currentTimeMillis() - 98_000)
        // The app link's last value is its on/off status: 1 here, and 0 in the second test until
        // updateStatus sets it to 1.
        runBlocking { db.focusSyncer.insert(ScheduleEntity(2)); db.autoAppRepository.insertApp(AutoAppEntity("com.game", 2, 1)) }
        waitFor("Gaming on") { text(shown(service), R.id.status) == "Gaming ON" }
        // 2.5 s of real time for the database threads plus 5 s of looper time carry the event past
        // the window.
        Thread.sleep(2_500)
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
        settle()
        assertEquals("Gaming ON", text(shown(service), R.id.status))
        foreground(service, "com.other")
        waitFor("Gaming off") { text(shown(service), R.id.status) == "No focus on" }
        controller.destroy()
    }

    @Test
    fun aSwitchedOffAutomationTurnsNoFocusOnUntilSwitchedOnAgain() {
        val db = DaoProvider.instance
        runBlocking { db.focusSyncer.insert(ScheduleEntity(6)); db.autoAppRepository.insertApp(AutoAppEntity("com.maps", 6, 0)) }
        val controller = Robolectric.buildService(FocusService::class.java).create()
        val service = controller.get()
        foreground(service, "com.maps")
        // Five seconds of looper time give the service a chance to react to com.maps, and with
        // status 0 it must not turn anything on.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
        settle()
        assertEquals(listOf("No focus on", -1), listOf(text(shown(service), R.id.status), enableFocusID))

        runBlocking { db.autoAppRepository.updateStatus("com.maps", 1) }
        waitFor("Driving on") { text(shown(service), R.id.status) == "Driving ON" }
        assertEquals(6, enableFocusID)
        controller.destroy()
    }
}
