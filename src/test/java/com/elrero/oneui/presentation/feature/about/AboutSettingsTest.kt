/*
 * Drives the About and Settings screens through the running activity and checks the stored
 * setting, started intent or database change each row causes. Helpers resolve the screen on view
 * as the nav host's primary navigation fragment, click a view in it and settle. Dialogs are
 * reached as child fragments of that screen, found by tag. The shared activity field is replaced
 * whenever a theme change or a second launch brings a new activity, so later lookups reach the
 * live one.
 */
package com.elrero.oneui.presentation.feature.about

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Checkable
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.Fragment
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import app.entity.AllowAppEntity
import app.entity.AutoAppEntity
import app.entity.CallsStatisticEntity
import app.entity.FocusSessionEntry
import app.entity.NotificationStatisticEntity
import app.entity.PersonEntity
import app.focus.DaoProvider
import app.focus.isAppEnable
import app.focus.themeValue
import com.elrero.focusios.R
import com.elrero.oneui.presentation.feature.OneUIActivity
import com.elrero.oneui.presentation.worker.service.FocusService
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import radio.RadioDialog
import testutil.AppTest
import timber.log.Timber

@RunWith(RobolectricTestRunner::class)
class AboutSettingsTest : AppTest() {

    /**
     * Looked up on each call, because every navigation swaps the fragment this returns.
     */
    private fun screen(): Fragment =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!

    private fun click(id: Int) {
        screen().requireView().findViewById<View>(id)!!.performClick()
        settle()
    }

    private fun text(id: Int) = screen().requireView().findViewById<TextView>(id)!!.text.toString()

    /**
     * Position 1 of the theme list stores 1, applies MODE_NIGHT_NO and shows "Light"; position 0
     * stores 0, follows the system and shows "Auto", as the first test asserts.
     */
    private fun pickTheme(row: Int, position: Int) {
        click(row)
        // The theme choice is a RadioDialog child fragment; clicking a list item of its
        // AlertDialog selects the entry at that position.
        val dialog = (screen().childFragmentManager.findFragmentByTag("GroupRadioDialog") as RadioDialog).dialog as AlertDialog
        shadowOf(dialog.listView).performItemClick(position)
        settle()
        // A night-mode change recreates the activity.
        activity = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)
            .single { it.application === activity.application } as OneUIActivity
    }

    private fun confirm(row: Int, ok: Boolean) {
        click(row)
        val dialog = screen().childFragmentManager.findFragmentByTag("ConfirmDialog")!!
        // ok picks the confirm button, otherwise cancel, so each test can check both outcomes.
        dialog.requireView().findViewById<View>(if (ok) R.id.btnConfirm else R.id.btnCancel)!!.performClick()
        settle()
    }

    /**
     * Chooser intents wrap the real one in EXTRA_INTENT, so for them the outer action, the inner
     * action and the inner data are joined, or the shared text when there is no data; other
     * intents give their action and data.
     */
    private fun describe(intent: Intent): String {
        val inner = intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)
        return if (inner == null) "${intent.action} ${intent.data}"
        else "${intent.action} ${inner.action} ${inner.data ?: inner.getStringExtra(Intent.EXTRA_TEXT)}"
    }

    /**
     * Each click is followed at once by taking the next started intent, so the result lines up
     * with the rows in order.
     */
    private fun opened(rows: List<Int>) = rows.map { click(it); describe(shadowOf(activity).nextStartedActivity) }

    /**
     * Counts of stored notification statistics, call statistics and focus sessions, in that order,
     * each read from its flow's first value.
     */
    private fun statisticCounts() = runBlocking {
        listOf(
            DaoProvider.instance.statsRepository.getAllNotifications().first().size,
            DaoProvider.instance.historyRepository.getAllCalls().first().size,
            DaoProvider.instance.focusSessionDao.getFocusSessions(0).first().size
        )
    }

    @Test
    fun themeRowStoresAppliesShowsAndNextStartUsesIt() {
        startApp()
        navigate(R.id.aboutFragment, null)
        pickTheme(R.id.theme, 1)
        assertEquals(listOf(1, AppCompatDelegate.MODE_NIGHT_NO, "Light"), listOf(themeValue, AppCompatDelegate.getDefaultNightMode(), text(R.id.themeValue)))

        navigate(R.id.settingsFragment, null)
        pickTheme(R.id.themeLayout, 0)
        assertEquals(listOf(0, AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, "Auto"), listOf(themeValue, AppCompatDelegate.getDefaultNightMode(), text(R.id.themeValue)))

        // Night mode is forced to YES before restarting, so the check that follows shows the start
        // reapplying the stored value 0 as follow-system.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        startApp()
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode())
    }

    @Test
    fun rowsStartTheirIntents() {
        startApp()
        navigate(R.id.aboutFragment, null)
        val share = "android.intent.action.CHOOSER android.intent.action.SEND https://play.google.com/store/apps/details?id=com.elrero.focusios"
        val mail = "android.intent.action.CHOOSER android.intent.action.SENDTO mailto:"
        val policy = "android.intent.action.VIEW https://studio.example/policy"
        val developer = "android.intent.action.VIEW https://play.google.com/store/apps/dev?id=DEVELOPER_ID"
        val store = "android.intent.action.VIEW market://details?id=com.elrero.focusios"
        assertEquals(
            listOf(share, mail, policy, developer, store, store),
            opened(listOf(R.id.share, R.id.feedback, R.id.privacy, R.id.page, R.id.version, R.id.review))
        )
        navigate(R.id.settingsFragment, null)
        assertEquals(
            listOf(share, mail, policy, developer, store),
            opened(listOf(R.id.shareLayout, R.id.feedbackLayout, R.id.privacyLayout, R.id.pageLayout, R.id.reviewLayout))
        )
    }

    @Test
    fun clearStatisticsEmptiesTheTablesOnlyAfterConfirming() {
        startApp()
        runBlocking {
            DaoProvider.instance.statsRepository.insert(NotificationStatisticEntity(5, "com.chat", "Ann", "hi", 1000L, 0))
            DaoProvider.instance.historyRepository.insert(CallsStatisticEntity(5, "555", "Bob", 1000L, 0))
            DaoProvider.instance.focusSessionDao.insert(FocusSessionEntry(1000L, 2000L, 5))
        }
        navigate(R.id.aboutFragment, null)
        confirm(R.id.clearStatistic, ok = false)
        // Cancelling leaves each table with its one row.
        assertEquals(listOf(1, 1, 1), statisticCounts())

        confirm(R.id.clearStatistic, ok = true)
        settle()
        assertEquals(listOf(0, 0, 0), statisticCounts())
        assertEquals("Deleted successfully", ShadowToast.getTextOfLatestToast())
        // Only one toast after confirming, so cancelling showed none.
        assertEquals(1, ShadowToast.shownToastCount())

        navigate(R.id.settingsFragment, null)
        confirm(R.id.clearStatisticLayout, ok = true)
        settle()
        // The Settings row clears too, shown by a second toast even though the tables were already
        // empty.
        assertEquals(2, ShadowToast.shownToastCount())
    }

    @Test
    fun resetModesRemovesModesAndTheirSettingsOnlyAfterConfirming() {
        startApp()
        runBlocking {
            DaoProvider.instance.allowedAppRepository.insertApps(listOf(AllowAppEntity("com.chat", 5)))
            DaoProvider.instance.autoAppRepository.insertApp(AutoAppEntity("com.game", 5, 1))
            DaoProvider.instance.peopleDao.insertPeople(listOf(PersonEntity("7", "Ann", 5)))
        }
        // A lambda, so each call reads the tables afresh: all modes, apps allowed for mode 5, all
        // automations and people of mode 5.
        val counts = {
            runBlocking {
                listOf(
                    DaoProvider.instance.modeRepository.observeAll().first().size,
                    DaoProvider.instance.allowedAppRepository.observeApps(5).first().size,
                    DaoProvider.instance.autoAppRepository.observeAll().first().size,
                    DaoProvider.instance.peopleDao.observePeople(5).first().size
                )
            }
        }
        navigate(R.id.settingsFragment, null)
        confirm(R.id.resetLayout, ok = false)
        // Two modes exist after start; the other three counts are the rows inserted for mode 5.
        assertEquals(listOf(2, 1, 1, 1), counts())

        confirm(R.id.resetLayout, ok = true)
        // Confirming the reset ends on the home screen, which must be reached before the tables
        // are counted.
        waitFor("home") { navController().currentDestination!!.id == R.id.homeFragment }
        assertEquals(listOf(0, 0, 0, 0), counts())
        assertEquals(false, isAppEnable)
        // After the reset home lists no modes and the app-wide switch is off, matching
        // isAppEnable.
        assertEquals(0, activity.findViewById<RecyclerView>(R.id.rvFocus)!!.childCount)
        assertEquals(false, (activity.findViewById<View>(R.id.turnOnSwitch) as Checkable).isChecked)
    }

    @Test
    fun activationSwitchStoresTheFocusSmartActivation() {
        startApp()
        navigate(R.id.activationFragment, Bundle().apply { putInt("arg_frag_focus_id", 5) })
        assertEquals("Turn Personal on automatically based on your usage.", text(R.id.summary))
        // Two clicks toggle the row: the first stores weekDay 1 with the switch on, the second
        // weekDay 0 with it off.
        val states = (1..2).map {
            click(R.id.activation)
            val weekDay = runBlocking { DaoProvider.instance.modeRepository.observeFocus(5).first()!!.weekDay }
            weekDay to (screen().requireView().findViewById<View>(R.id.switchButton) as Checkable).isChecked
        }
        assertEquals(listOf(1 to true, 0 to false), states)
    }

    @Test
    fun accountAndWelcomeOpenAndTellTheirListenerTheyAreReady() {
        // The planted tree gathers every Timber message so the readiness logs of both screens can
        // be counted.
        val logged = mutableListOf<String>()
        val tree = object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
                logged.add(message)
            }
        }
        Timber.plant(tree)
        startApp()
        navigate(R.id.accountFragment, null)
        assertEquals(R.id.accountFragment, navController().currentDestination!!.id)

        // No focus is on, so the notification's close button leads to Welcome.
        val close = shadowOf(Robolectric.buildService(FocusService::class.java).get().closePendingIntent).savedIntent
        // The pending intent's saved intent launches a second activity, set up to the resumed
        // state.
        val welcome = Robolectric.buildActivity(OneUIActivity::class.java, close).setup()
        // Later helpers must look at the new activity, not the first one.
        activity = welcome.get()
        settle()
        // Uprooting before the assertions means a failing assertion cannot leave the tree planted
        // for later tests.
        Timber.uproot(tree)
        assertEquals(R.id.welcomeFragment, navController().currentDestination!!.id)
        // One onReady line is expected for the account screen and one for Welcome; both carry the
        // same class name because each launch is a OneUIActivity.
        assertEquals(2, logged.count { it == "onReady " + activity.localClassName })
        // Drives the second activity through pause, stop and destroy once it has been checked.
        welcome.pause().stop().destroy()
    }
}
