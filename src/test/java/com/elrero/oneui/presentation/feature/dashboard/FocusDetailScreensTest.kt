/*
 * Walks the focus detail screen and the screens it opens (schedule editor, app chooser and app
 * automation) by tapping views as a user would, then checks both what is shown and what the
 * database holds. Data is written through write, which runs suspending DAO calls to completion
 * inside io, and fake apps come from installApp so lists and icons have something to show. Lists
 * and navigation complete asynchronously, so checks are wrapped in the local waitFor polling loop,
 * and every view lookup goes through the current primary navigation fragment. Tests share the
 * activity field, and openDetail starts the app only when it has not been started yet.
 */
package com.elrero.oneui.presentation.feature.dashboard

import android.app.AppOpsManager
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import android.graphics.drawable.ColorDrawable
import android.os.Process
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import android.widget.NumberPicker
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.dialog.ConfirmDialog
import app.entity.AllowAppEntity
import app.entity.AutoAppEntity
import app.entity.PersonEntity
import app.entity.ScheduleEntity
import app.focus.DaoProvider
import app.focus.ScheduleUtils
import app.focus.enableFocusID
import com.elrero.common.widget.view.SwitchButton
import com.elrero.focusios.R
import com.elrero.oneui.presentation.worker.service.FocusService
import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import testutil.AppTest
import java.util.Calendar
import java.util.TimeZone
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class FocusDetailScreensTest : AppTest() {

    /**
     * A getter, so the DaoProvider instance is read at each use.
     */
    private val db get() = DaoProvider.instance

    private fun <T> write(block: suspend () -> T): T = io { runBlocking { block() } }

    /**
     * Each of up to 300 rounds runs the main looper for 10 ms of its clock, checks the condition,
     * then sleeps 10 ms of real time so work on other threads can finish; after the last round the
     * test fails naming what it waited for.
     */
    private fun waitFor(what: String, cond: () -> Boolean) {
        repeat(300) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS)
            if (cond()) return
            Thread.sleep(10)
        }
        fail("timed out waiting for $what")
    }

    private fun screen(): Fragment = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        .childFragmentManager.primaryNavigationFragment!!

    private fun view(id: Int): View = screen().requireView().findViewById(id)!!

    private fun text(id: Int) = (view(id) as TextView).text.toString()

    /**
     * Only laid-out children are returned, so a count here is what is on screen, not the adapter's
     * item count.
     */
    private fun rows(id: Int): List<View> = (view(id) as RecyclerView).let { rv -> (0 until rv.childCount).map { rv.getChildAt(it) } }

    private fun click(id: Int) {
        view(id).performClick()
        settle()
    }

    /** Starts the app and taps the home row of the mode, as a person does. */
    private fun openDetail(modeName: String) {
        // Tests that install apps or change permissions first leave the start to this call, so
        // their setup is in place when the app starts.
        if (activity == null) startApp()
        // The click sits inside the condition: each round looks for the row titled modeName and
        // taps it, and the wait ends once such a row was found and tapped.
        waitFor("$modeName on the home list") {
            screen().requireView().findViewById<RecyclerView>(R.id.rvFocus)?.let { rv ->
                (0 until rv.childCount).map { rv.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.title)!!.text == modeName }
                    ?.performClick()
            } != null
        }
        waitFor("the detail of $modeName") { screen() is FocusDetailFragment && screen().view != null }
        settle()
    }

    private fun confirmDialog(): ConfirmDialog {
        lateinit var dialog: ConfirmDialog
        waitFor("the confirm dialog") {
            (screen().childFragmentManager.findFragmentByTag("ConfirmDialog") as ConfirmDialog?)?.takeIf { it.view != null }?.also { dialog = it } != null
        }
        assertEquals("Are you sure you want to delete this?", dialog.requireView().findViewById<TextView>(R.id.tvMessage)!!.text.toString())
        return dialog
    }

    private fun answer(dialog: ConfirmDialog, confirm: Boolean) {
        dialog.requireView().findViewById<View>(if (confirm) R.id.btnConfirm else R.id.btnCancel)!!.performClick()
        settle()
    }

    /**
     * The icon is a ColorDrawable whose color is the label's hash code, which lets tests tell
     * whose icon a row shows; the launcher entry makes the package answer a MAIN/LAUNCHER query.
     */
    private fun installApp(packageName: String, label: String) {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val info = ApplicationInfo().apply { this.packageName = packageName; nonLocalizedLabel = label }
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { this.packageName = packageName; applicationInfo = info })
        shadowOf(app.packageManager).setApplicationIcon(packageName, ColorDrawable(label.hashCode()))
        val launcher = ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { this.packageName = packageName; name = "$packageName.Main"; applicationInfo = info }
        }
        shadowOf(app.packageManager).addResolveInfoForIntent(
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(packageName), launcher)
    }

    /**
     * Returns the stored row of the mode, or null when there is none.
     */
    private fun schedule(id: Int): ScheduleEntity? = write { db.modeRepository.observeFocus(id).first() }

    @Test
    fun detailShowsTheModeItsScheduleAndWhatItAllows() {
        installApp("com.maps", "Maps")
        installApp("com.chat", "Chat")
        startApp()
        write {
            db.focusSyncer.insert(ScheduleEntity(1))
            db.focusSyncer.insert(ScheduleEntity(2))
            // Times are minutes after midnight: 540 shows as 09:00 and 1050 as 17:30; repeat 31
            // shows as Mon to Fri.
            db.focusSyncer.update(0, 540, 1050, 31L, 1)
            db.modeRepository.sync(1, 0)
            db.peopleDao.insertPeople(listOf(PersonEntity("7", "Ann", 0)))
            db.allowedAppRepository.insertApps(listOf(AllowAppEntity("com.chat", 0)))
            db.autoAppRepository.insertApp(AutoAppEntity("com.maps", 0, 1))
        }
        openDetail("Do Not Disturb")
        // The three lists fill separately, so all three are awaited before any view is checked.
        waitFor("the lists") { rows(R.id.rvPeople).size == 1 && rows(R.id.rvAllowedApps).size == 1 && rows(R.id.rvUsingApps).size == 1 }
        assertEquals("Do Not Disturb", (view(R.id.toolbar) as Toolbar).title.toString())
        assertTrue((view(R.id.focusEnableSwitch) as SwitchButton).isChecked)
        assertEquals(listOf("09:00 - 17:30", "Every Mon, Tue, Wed, Thu, Fri", "On"),
            listOf(text(R.id.scheduleTitle), text(R.id.scheduleValue), text(R.id.scheduleStatus)))
        // Each list with rows hides its empty-state text.
        assertEquals(listOf(View.GONE, View.VISIBLE, View.GONE, View.VISIBLE),
            listOf(R.id.noPeopleAllowed, R.id.rvPeople, R.id.noAllowedApp, R.id.rvAllowedApps).map { view(it).visibility })
        assertNotNull(rows(R.id.rvPeople)[0].findViewById<ImageView>(R.id.icon)!!.drawable)
        // The color equals "Chat".hashCode(), so the allowed app row shows that package's icon.
        assertEquals("Chat".hashCode(), (rows(R.id.rvAllowedApps)[0].findViewById<ImageView>(R.id.icon)!!.drawable as ColorDrawable).color)
        val automation = rows(R.id.rvUsingApps)[0]
        // The automation for com.maps stored with last field 1 shows "On".
        assertEquals(listOf("Maps", "While using Maps", "On"), listOf(R.id.title, R.id.summary, R.id.smartStatus).map { automation.findViewById<TextView>(it)!!.text.toString() })
        // Do Not Disturb can't be removed; every other row shows.
        assertEquals(listOf(View.GONE, View.VISIBLE, View.VISIBLE),
            listOf(R.id.menuDelete, R.id.scheduleLayout, R.id.addAutomationLayout).map { view(it).visibility })

        activity.onBackPressed()
        openDetail("Bedtime")
        // Bedtime holds no people or apps, has a schedule row and no automation row, and unlike Do
        // Not Disturb can be deleted.
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.VISIBLE, View.GONE, View.VISIBLE),
            listOf(R.id.noPeopleAllowed, R.id.noAllowedApp, R.id.scheduleLayout, R.id.addAutomationLayout, R.id.menuDelete).map { view(it).visibility })
        assertFalse((view(R.id.focusEnableSwitch) as SwitchButton).isChecked)
        assertEquals("Off", text(R.id.scheduleStatus))

        activity.onBackPressed()
        openDetail("Gaming")
        // Gaming is the reverse: no schedule row, but an automation row.
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(R.id.scheduleLayout, R.id.addAutomationLayout).map { view(it).visibility })
    }

    @Test
    fun switchTurnsTheFocusOnAndOffForHomeAndService() {
        startApp()
        // The service is created before the switch is touched, so its focusId can follow each
        // change; the finally block destroys it.
        val serviceController = Robolectric.buildService(FocusService::class.java).create()
        val service = serviceController.get()
        try {
            openDetail("Personal")
            click(R.id.focusEnableLayout)
            waitFor("status stored") { schedule(5)!!.status == 1 }
            waitFor("switch on") { (view(R.id.focusEnableSwitch) as SwitchButton).isChecked }
            // Turning Personal on stores status 1 and the service takes focus 5; turning it off
            // stores 0 and the service drops to -1.
            waitFor("service on Personal") { service.focusId == 5 }

            click(R.id.focusEnableLayout)
            waitFor("status cleared") { schedule(5)!!.status == 0 }
            waitFor("service off") { service.focusId == -1 }
            // A third click leaves Personal on, so home and enableFocusID are checked in the on
            // state.
            click(R.id.focusEnableLayout)
            waitFor("status stored again") { schedule(5)!!.status == 1 }

            activity.onBackPressed()
            // Home rows are read as title=summary; Personal shows On and Do Not Disturb Off.
            waitFor("home shows Personal on") {
                screen().requireView().findViewById<RecyclerView>(R.id.rvFocus)!!.let { rv ->
                    (0 until rv.childCount).map { rv.getChildAt(it) }.map { it.findViewById<TextView>(R.id.title)!!.text.toString() + "=" + it.findViewById<TextView>(R.id.summary)!!.text }
                } == listOf("Do Not Disturb=Off", "Personal=On")
            }
            assertEquals(5, enableFocusID)
        } finally {
            serviceController.destroy()
        }
    }

    @Test
    fun deleteAsksThenRemovesTheModeAndAllItHolds() {
        startApp()
        write {
            db.focusSyncer.insert(ScheduleEntity(3))
            // Mode 3 and mode 0 each get a person and an allowed app, so the test can show that
            // deleting mode 3 spares mode 0's.
            db.peopleDao.insertPeople(listOf(PersonEntity("7", "Ann", 3), PersonEntity("8", "Bob", 0)))
            db.allowedAppRepository.insertApps(listOf(AllowAppEntity("com.chat", 3), AllowAppEntity("com.chat", 0)))
            db.autoAppRepository.insertApp(AutoAppEntity("com.maps", 3, 1))
        }
        // Whether mode 3 exists, then its counts of people, allowed apps and automations.
        fun held() = write {
            listOf(db.modeRepository.observeFocus(3).first() != null, db.peopleDao.observePeople(3).first().size,
                db.allowedAppRepository.getFocusApps(3).size, db.autoAppRepository.getAppsForFocus(3).size)
        }
        openDetail("Reading")
        click(R.id.menuDelete)
        answer(confirmDialog(), confirm = false)
        // After cancelling, the detail screen stays and everything of mode 3 is kept.
        assertTrue(screen() is FocusDetailFragment)
        assertEquals(listOf(true, 1, 1, 1), held())

        click(R.id.menuDelete)
        answer(confirmDialog(), confirm = true)
        waitFor("back on home") { activity.navController.currentDestination!!.id == R.id.homeFragment }
        assertEquals(listOf(false, 0, 0, 0), held())
        // Mode 0's person and allowed app are still there.
        assertEquals(listOf(1, 1), write { listOf(db.peopleDao.observePeople(0).first().size, db.allowedAppRepository.getFocusApps(0).size) })
    }

    private fun pickTime(field: Int, hour: Int, minute: Int) {
        click(field)
        val popup = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).latestPopupWindow!!
        val picker = popup.contentView.findViewById<SingleDateAndTimePicker>(R.id.schedulePicker)!!
        (picker.getChildAt(0) as NumberPicker).value = hour
        (picker.getChildAt(1) as NumberPicker).value = minute
        popup.dismiss()
        settle()
    }

    @Test
    fun scheduleEditsTimesDaysAndSwitchAndSavesUnlessAnotherOverlaps() {
        startApp()
        // Personal is given 600 to 660, 10:00 to 11:00, with repeat 4 and enabled: the hours the
        // later overlap check runs into.
        write { db.focusSyncer.update(5, 600, 660, 4L, 1) }
        openDetail("Do Not Disturb")
        openSchedule()
        // A screen over the schedule and back inflates its view again; the new day buttons answer.
        navigate(R.id.aboutFragment, null)
        activity.onBackPressed()
        waitFor("schedule again") { screen() is ScheduleFragment && screen().view != null }
        // The toolbar still names the mode after the view is rebuilt.
        assertEquals("Do Not Disturb", (view(R.id.toolbar) as Toolbar).title.toString())
        pickTime(R.id.fromValue, 21, 30)
        pickTime(R.id.toValue, 6, 15)
        assertEquals(listOf("21:30", "06:15"), listOf(text(R.id.fromValue), text(R.id.toValue)))
        click(R.id.mon)
        click(R.id.tue)
        assertEquals("Every Mon, Tue", text(R.id.scheduleValue))
        click(R.id.scheduleLayout)
        // Tapping the schedule row turns its switch on, stored as enabled 1.
        assertTrue((view(R.id.scheduleSwitch) as SwitchButton).isChecked)
        click(R.id.menuDone)
        waitFor("saved and back") { screen() is FocusDetailFragment }
        val saved = schedule(0)!!
        // 21:30 is stored as 21*60+30 = 1290 and 06:15 as 375, Mon and Tue give repeat 3, and
        // enabled is 1.
        assertEquals("1290-375 3 1", "${saved.scheduleStart}-${saved.scheduleEnd} ${saved.scheduleRepeat} ${saved.enabled}")
        waitFor("detail shows it") { text(R.id.scheduleTitle) == "21:30 - 06:15" && text(R.id.scheduleValue) == "Every Mon, Tue" }

        // Personal runs 10:00-11:00 on Wednesdays: the same hours on Wednesday can't be saved.
        openSchedule()
        pickTime(R.id.fromValue, 10, 30)
        pickTime(R.id.toValue, 12, 0)
        // Mon and Tue were on, so these clicks turn them off and leave only Wednesday, which with
        // 10:30 to 12:00 meets Personal's 10:00 to 11:00.
        click(R.id.mon)
        click(R.id.tue)
        click(R.id.wed)
        click(R.id.menuDone)
        waitFor("the toast") { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("This interval was set for Personal", ShadowToast.getTextOfLatestToast())
        assertTrue(screen() is ScheduleFragment)
        // The rejected edit stays on the schedule screen and leaves the stored schedule as it was.
        assertEquals("1290-375 3", schedule(0)!!.let { "${it.scheduleStart}-${it.scheduleEnd} ${it.scheduleRepeat}" })
    }

    @Test
    fun aPastOvernightOneOffHoldsOnlyTodaysHours() {
        val zone = TimeZone.getDefault()
        try {
            // A zone where today is not Monday, so the one-off lies whole days after Monday's hours.
            listOf("UTC", "Etc/GMT+12", "Etc/GMT-14").first {
                TimeZone.setDefault(TimeZone.getTimeZone(it)); Calendar.getInstance().get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY
            }
            // The one-off's repeat field holds the current time as its date, with start and end
            // both 0.
            val oneOff = ScheduleEntity(5).apply { scheduleStart = 0; scheduleEnd = 0; scheduleRepeat = System.currentTimeMillis() }
            val monday = ScheduleEntity(0).apply { scheduleStart = 600; scheduleEnd = 660; scheduleRepeat = 1L }
            val utils = ScheduleUtils.instance
            // The first value of the returned pair is false: Monday's hours and today's one-off
            // are not found to overlap.
            assertFalse(utils.findOverlapping(utils.createEntriesForFocus(monday), utils.createEntriesForFocus(oneOff)).first)
        } finally {
            // The default zone is restored so later tests do not run in the chosen one.
            TimeZone.setDefault(zone)
        }
    }

    private fun openSchedule() {
        click(R.id.scheduleLayout)
        waitFor("schedule screen") { screen() is ScheduleFragment && screen().view != null }
        settle()
    }

    @Test
    fun allDaysRepeatEveryDayNoDayIsOneOffAndDisabledSchedulesDontBlock() {
        startApp()
        // Personal holds 10:00 to 11:00 every day (127) but disabled, with last field 0.
        write { db.focusSyncer.update(5, 600, 660, 127L, 0) }
        openDetail("Do Not Disturb")
        openSchedule()
        pickTime(R.id.fromValue, 10, 30)
        pickTime(R.id.toValue, 12, 0)
        listOf(R.id.mon, R.id.tue, R.id.wed, R.id.thu, R.id.fri, R.id.sat, R.id.sun).forEach { click(it) }
        assertEquals("Every day", text(R.id.scheduleValue))
        click(R.id.scheduleLayout)
        click(R.id.menuDone)
        waitFor("saved over Personal's disabled hours") { screen() is FocusDetailFragment }
        // 10:30 is stored as 630 and 12:00 as 720 with repeat 127; the overlap with Personal's
        // disabled 600 to 660 did not block saving.
        assertEquals("630-720 127 1", schedule(0)!!.let { "${it.scheduleStart}-${it.scheduleEnd} ${it.scheduleRepeat} ${it.enabled}" })

        openSchedule()
        // Clicking all seven again clears every day, which turns the schedule into a one-off.
        listOf(R.id.mon, R.id.tue, R.id.wed, R.id.thu, R.id.fri, R.id.sat, R.id.sun).forEach { click(it) }
        // The one-off falls today when 10:30 is still ahead, otherwise tomorrow, and the label
        // says which.
        val startsToday = ScheduleUtils.instance.toMillis(630) > System.currentTimeMillis()
        assertEquals(if (startsToday) "Today" else "Tomorrow", text(R.id.scheduleValue))
        click(R.id.menuDone)
        waitFor("saved as one-off") { screen() is FocusDetailFragment }
        val oneOff = schedule(0)!!.scheduleRepeat
        val expected = Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, 10); set(Calendar.MINUTE, 30); if (!startsToday) add(Calendar.DATE, 1) }
        val stored = Calendar.getInstance().apply { timeInMillis = oneOff }
        // The stored repeat is compared as a date and time: year, day of year, hour and minute
        // must match 10:30 on the expected day.
        assertEquals(listOf(Calendar.YEAR, Calendar.DAY_OF_YEAR, Calendar.HOUR_OF_DAY, Calendar.MINUTE).map { expected.get(it) },
            listOf(Calendar.YEAR, Calendar.DAY_OF_YEAR, Calendar.HOUR_OF_DAY, Calendar.MINUTE).map { stored.get(it) })
    }

    @Test
    fun addAutomationChoosesOneAppAndShowsItsRow() {
        installApp("com.maps", "Maps")
        installApp("com.chat", "Chat")
        // Apps are installed before openDetail starts the app, so the chooser lists both.
        openDetail("Personal")
        assertTrue(view(R.id.addAutomationLayout).isEnabled)
        click(R.id.addAutomationLayout)
        waitFor("choose screen") { screen().javaClass.simpleName == "ChooseAppsFragment" && screen().view != null }
        waitFor("the apps") { rows(R.id.rvChooseApps).size == 2 }
        // Picking Maps and pressing done stores one automation, com.maps for mode 5.
        rows(R.id.rvChooseApps).first { it.findViewById<TextView>(R.id.name)!!.text == "Maps" }.performClick()
        settle()
        click(R.id.menuDone)
        waitFor("back on the detail") { screen() is FocusDetailFragment && screen().view != null }
        assertEquals(listOf("com.maps" to 5), write { db.autoAppRepository.getAppsForFocus(5) }.map { it.pkID to it.focus })
        waitFor("the automation row") { rows(R.id.rvUsingApps).size == 1 }
        assertEquals("While using Maps", rows(R.id.rvUsingApps)[0].findViewById<TextView>(R.id.summary)!!.text.toString())
    }

    @Test
    fun automationScreenSwitchesAndDeletesTheAutomation() {
        installApp("com.maps", "Maps")
        startApp()
        write { db.autoAppRepository.insertApp(AutoAppEntity("com.maps", 5, 1)) }
        openDetail("Personal")
        waitFor("the automation row") { rows(R.id.rvUsingApps).size == 1 }
        rows(R.id.rvUsingApps)[0].performClick()
        settle()
        waitFor("automation screen") { screen() is UsingAppAutomationFragment && screen().view != null }
        waitFor("switch on") { (view(R.id.automationSwitch) as SwitchButton).isChecked }
        assertEquals(listOf("Maps", "Personal turns on while you use Maps."), listOf(text(R.id.automationTitle), text(R.id.automationSum)))
        // The icon color is "Maps".hashCode(), so the screen shows the Maps icon.
        assertEquals("Maps".hashCode(), ((view(R.id.smartIcon) as ImageView).drawable as ColorDrawable).color)

        click(R.id.automationLayout)
        waitFor("switch off") { !(view(R.id.automationSwitch) as SwitchButton).isChecked }
        // Switching off keeps the automation but stores its last field as 0.
        assertEquals(listOf(AutoAppEntity("com.maps", 5, 0)), write { db.autoAppRepository.getAppsForFocus(5) })
        activity.onBackPressed()
        waitFor("the row shows Off") { screen() is FocusDetailFragment && screen().view != null && rows(R.id.rvUsingApps).size == 1 }
        settle()
        assertEquals("Off", rows(R.id.rvUsingApps)[0].findViewById<TextView>(R.id.smartStatus)!!.text.toString())

        rows(R.id.rvUsingApps)[0].performClick()
        waitFor("automation screen") { screen() is UsingAppAutomationFragment && screen().view != null }
        click(R.id.deleteAutomation)
        // Deleting goes through the same confirm dialog and, once confirmed, removes both the
        // stored row and the detail row.
        answer(confirmDialog(), confirm = true)
        waitFor("back on the detail") { screen() is FocusDetailFragment && screen().view != null }
        assertEquals(emptyList<AutoAppEntity>(), write { db.autoAppRepository.getAppsForFocus(5) })
        waitFor("no automation row") { rows(R.id.rvUsingApps).isEmpty() }
    }

    @Test
    fun withoutUsageAccessTheButtonOpensUsageAccessSettings() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // Usage stats access is denied through AppOps before the app starts, so the detail shows
        // the usage access prompt and disables adding an automation.
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName, AppOpsManager.MODE_IGNORED)
        openDetail("Personal")
        assertEquals(View.VISIBLE, view(R.id.dataUsageLayout).visibility)
        assertFalse(view(R.id.addAutomationLayout).isEnabled)
        click(R.id.btnDataUsage)
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, shadowOf(app).nextStartedActivity.action)
    }
}
