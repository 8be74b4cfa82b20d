/*
 * Robolectric tests of the home screen: the focus list and its navigation, the add-mode dialog,
 * the master switch, today's statistics and how focus sessions add up. Each test changes data
 * through DaoProvider's repositories or the app.focus flags. It then uses waitFor to advance the
 * main looper until the list or a text reflects the change, and only then reads views, the
 * NavController or the shadow application's service records. The database starts empty for every
 * test, and on an empty database the home list shows two modes.
 */
package com.elrero.oneui.presentation.feature.home

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import app.entity.CallsStatisticEntity
import app.entity.FocusSessionEntry
import app.entity.NotificationStatisticEntity
import app.entity.ScheduleEntity
import app.focus.DaoProvider
import app.focus.enableFocusID
import app.focus.isAppEnable
import app.util2.TimeUtil
import com.elrero.focusios.R
import com.elrero.oneui.presentation.feature.OneUIActivity
import com.elrero.oneui.presentation.feature.dashboard.ModeSelectionDialogFragment
import com.elrero.oneui.presentation.worker.service.FocusService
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
import org.robolectric.shadows.ShadowToast
import testutil.AppTest

@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest : AppTest() {

    /**
     * Reads only the children the RecyclerView has attached, which are the rows currently laid
     * out.
     */
    private fun rows(rv: RecyclerView) = (0 until rv.childCount).map { rv.getChildAt(it) }

    /**
     * Throws through !! when the row has no view with that id, which fails the test at once.
     */
    private fun text(row: View, id: Int) = row.findViewById<TextView>(id)!!.text.toString()

    @Test
    fun focusListOpensDetailOnlyWhileEnabled() {
        val activity = startApp()
        // Schedule 2 adds Gaming to the two modes an empty database shows, and sync(1, 5) turns on
        // mode 5, which the list labels Personal.
        runBlocking { DaoProvider.instance.scheduleRepository.insert(ScheduleEntity(2)); DaoProvider.instance.modeRepository.sync(1, 5) }
        val rv = activity.findViewById<RecyclerView>(R.id.rvFocus)!!
        waitFor("three modes") { rows(rv).map { text(it, R.id.title) + "=" + text(it, R.id.summary) } == listOf("Do Not Disturb=Off", "Gaming=Off", "Personal=On") }
        val personal = rows(rv)[2]
        assertEquals(R.drawable.ic_personal, shadowOf(personal.findViewById<ImageView>(R.id.icon)!!.drawable).createdFromResId)

        val nav = activity.navController
        // With isAppEnable false the click must leave the NavController on home; idling the looper
        // first gives any navigation the chance to happen.
        isAppEnable = false
        personal.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.homeFragment, nav.currentDestination!!.id)

        isAppEnable = true
        personal.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.focusDetailFragment, nav.currentDestination!!.id)
        val args = nav.currentBackStackEntry!!.arguments!!
        // The detail receives the focus id, its label and an avoid-remove flag, which is true for
        // Personal.
        assertEquals(listOf(5, "Personal", true), listOf(args.getInt("arg_frag_focus_id"), args.getString("arg_frag_label"), args.getBoolean("arg_frag_avoid_remove")))
    }

    @Test
    fun addRowOffersMissingModesAndStopsAtEight() {
        startApp()
        waitFor("first modes") { activity.findViewById<RecyclerView>(R.id.rvFocus)!!.childCount == 2 }
        activity.findViewById<View>(R.id.addFocusMode)!!.performClick()
        settle()
        // A rotation rebuilds the open dialog, and a mode picked there is still added.
        activity.recreate()
        settle()
        // recreate destroys the old activity, so the resumed one is looked up again, matched by
        // its application and stored in the shared field.
        activity = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)
            .single { it.application === activity.application } as OneUIActivity
        val rv = activity.findViewById<RecyclerView>(R.id.rvFocus)!!
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        lateinit var choices: RecyclerView
        waitFor("dialog list") {
            // The dialog lives in the nav host fragment's child manager under this tag, and the
            // wait ends only once its view and all six rows exist.
            val dialog = host.childFragmentManager.findFragmentByTag("ModeSelectionDialogFragment") as ModeSelectionDialogFragment?
            dialog?.view?.let { choices = dialog.binding.recyclerView; choices.childCount == 6 } == true
        }
        // Only modes not yet on the home list are offered, and Gaming sits at index 1.
        assertEquals(listOf("Bedtime", "Gaming", "Reading", "Work", "Driving", "Fitness"), rows(choices).map { text(it, R.id.title) })
        rows(choices)[1].performClick()
        waitFor("Gaming on the home list") { rows(rv).map { text(it, R.id.title) } == listOf("Do Not Disturb", "Gaming", "Personal") }

        // Five more schedules on top of the three shown bring the list to eight, the count at
        // which the add row refuses.
        runBlocking { listOf(1, 3, 4, 6, 7).forEach { DaoProvider.instance.scheduleRepository.insert(ScheduleEntity(it)) } }
        waitFor("eight modes") { rv.adapter!!.itemCount == 8 }
        activity.findViewById<View>(R.id.addFocusMode)!!.performClick()
        // At eight modes the click shows a toast instead of opening the dialog.
        assertEquals(activity.getString(R.string.you_added_all_focuses), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun masterSwitchStoresStateEndsFocusAndRunsService() {
        val activity = startApp()
        val app = shadowOf(activity.application)
        runBlocking { DaoProvider.instance.modeRepository.sync(1, 5) }
        waitFor("Personal on") { rows(activity.findViewById(R.id.rvFocus)!!).any { text(it, R.id.summary) == "On" } }
        // Forgets the service start from launch, so nextStartedService below can only be the one
        // the switch starts.
        app.clearStartedServices()
        val statistics = activity.findViewById<View>(R.id.statisticLayout)!!
        val switch = activity.findViewById<CompoundButton>(R.id.turnOnSwitch)!!

        // Turning off clears isAppEnable, unchecks the switch, hides the statistics, stops the
        // service and leaves no active schedule in focusRepository.
        activity.findViewById<View>(R.id.turnOnLayout)!!.performClick()
        waitFor("service stopped") { app.nextStoppedService != null }
        assertEquals(listOf(false, false, View.GONE), listOf(isAppEnable, switch.isChecked, statistics.visibility))
        assertEquals(null, runBlocking { DaoProvider.instance.focusRepository.getSchedule() })

        activity.findViewById<View>(R.id.turnOnLayout)!!.performClick()
        assertEquals(FocusService::class.java.name, app.nextStartedService.component!!.className)
        assertEquals(listOf(true, true, View.VISIBLE), listOf(isAppEnable, switch.isChecked, statistics.visibility))

        // Home's view is built again on the way back from a detail: the old "off" must not stop the service.
        rows(activity.findViewById(R.id.rvFocus)!!).last().performClick()
        settle()
        assertEquals(R.id.focusDetailFragment, activity.navController.currentDestination!!.id)
        activity.onBackPressed()
        settle()
        // No stop request may arrive while home is rebuilt after back.
        assertEquals(null, app.nextStoppedService)
        activity.findViewById<View>(R.id.turnOnLayout)!!.performClick()
        waitFor("service stopped again") { app.nextStoppedService != null }
    }

    @Test
    fun statisticsShowTodaysFocusTimeAndCounts() {
        // Worked example: today's sessions run from 1h to 3h for focus 0 (120 min) and from 4h to
        // 4.5h for focus 5 (30 min). The total is therefore 2h 30m, and the pie splits 120/150 =
        // 80 % and 30/150 = 20 %. The session ending at day - 1h belongs to yesterday and is left
        // out. Likewise two of the three notifications and one of the two calls fall on or after
        // startOfToday.
        val day = TimeUtil.INSTANCE.startOfToday
        val hour = 3_600_000L
        runBlocking {
            val db = DaoProvider.instance
            db.focusSessionDao.insert(FocusSessionEntry(day + hour, day + 3 * hour, 0))
            db.focusSessionDao.insert(FocusSessionEntry(day + 4 * hour, day + 4 * hour + hour / 2, 5))
            db.focusSessionDao.insert(FocusSessionEntry(day - 2 * hour, day - hour, 2))
            listOf(day + hour, day + 2 * hour, day - hour).forEach { db.statsRepository.insert(NotificationStatisticEntity(0, "a.b", "t", "c", it, 0)) }
            listOf(day + hour, day - hour).forEach { db.historyRepository.insert(CallsStatisticEntity(0, "123", "Ann", it, 0)) }
        }
        val activity = startApp()
        waitFor("total time") { activity.findViewById<TextView>(R.id.totalTime)!!.text == "2h 30m" }
        assertEquals(listOf("2", "1"), listOf(R.id.noValue, R.id.callsValue).map { activity.findViewById<TextView>(it)!!.text.toString() })
        val canvas = Canvas(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888))
        activity.findViewById<View>(R.id.pieChart)!!.draw(canvas)
        val drawn = (0 until shadowOf(canvas).textHistoryCount).map { shadowOf(canvas).getDrawnTextEvent(it).text }
        assertEquals(listOf("Do Not Disturb", "80.0 %", "Personal", "20.0 %"), drawn)
    }

    @Test
    fun aShortFocusAfterALongOneAddsOnlyItsOwnTime() {
        val activity = startApp()
        // The service is built from the intent the activity sent at launch, so it runs as the app
        // started it.
        val service = Robolectric.buildService(FocusService::class.java, shadowOf(activity.application).nextStartedService).create()
        val sessions = { runBlocking { DaoProvider.instance.focusSessionDao.getFocusSessions(0).first() } }
        // Waits until enableFocusID follows the sync (-1 when off) and a session row exists for
        // that id.
        fun turn(id: Int, on: Boolean) {
            runBlocking { DaoProvider.instance.modeRepository.sync(if (on) 1 else 0, id) }
            waitFor("focus $id on: $on") { enableFocusID == (if (on) id else -1) && sessions().any { it.focusId == id } }
        }
        turn(5, true)
        // Real time must pass so Personal's session lasts at least 5.2 s, as asserted below.
        Thread.sleep(5_200)
        turn(5, false)
        turn(0, true)
        turn(0, false)

        val rows = sessions()
        assertEquals(listOf(5, 0), rows.map { it.focusId })
        val personal = rows[0].endTime - rows[0].startTime
        assertTrue(personal >= 5_200L)
        // The home total must equal Personal's duration alone in formatted form, so the short
        // session after it has not added the long one's time again.
        waitFor("home total") { activity.findViewById<TextView>(R.id.totalTime)!!.text == TimeUtil.INSTANCE.formatDuration(personal) }
        service.destroy()
    }
}
