/*
 * Starts the app under Robolectric and checks what a start leaves behind: the night mode and home
 * screen chosen from stored settings, the modes seeded on a first start, and that every top-level
 * destination of the navigation graph can be opened.
 */
package com.elrero.oneui

import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.navigation.NavGraph
import androidx.recyclerview.widget.RecyclerView
import app.entity.ScheduleEntity
import app.focus.DaoProvider
import app.focus.isFirstOpen
import app.focus.themeValue
import com.elrero.focusios.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testutil.AppTest

@RunWith(RobolectricTestRunner::class)
class AppStartTest : AppTest() {

    /**
     * Ids are sorted so the comparison does not depend on the order the rows were stored in.
     */
    private fun storedModes() = io { DaoProvider.instance.focusSyncer.getAll().map { it.id }.sorted() }

    @Test
    fun startShowsHomeWithStoredThemeAndStoredModes() {
        // With first-open cleared no modes are seeded, which is why the home list holds only the
        // one inserted mode.
        isFirstOpen = false
        themeValue = AppCompatDelegate.MODE_NIGHT_NO
        io { runBlocking { DaoProvider.instance.focusSyncer.insert(ScheduleEntity(3)) } }

        startApp()

        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())
        assertEquals(R.id.homeFragment, navController().currentDestination!!.id)
        val rows = activity.findViewById<RecyclerView>(R.id.rvFocus)!!
        assertEquals(1, rows.adapter!!.itemCount)
        val name = rows.getChildAt(0).findViewById<TextView>(R.id.title)!!.text
        // Row titles come from the list_mode array indexed by mode id, so id 3 shows entry 3.
        assertEquals(activity.resources.getStringArray(R.array.list_mode)[3], name.toString())
    }

    @Test
    fun firstStartSeedsDoNotDisturbAndPersonalOnce() {
        startApp()
        assertEquals(listOf(0, 5), storedModes())

        // A second start keeps the same two ids, so seeding happens only on the first start.
        startApp()
        assertEquals(listOf(0, 5), storedModes())
    }

    @Test
    fun everyDestinationOpens() {
        startApp()
        // One bundle is passed to every destination and holds each argument any of them reads.
        val args = android.os.Bundle().apply {
            putInt("arg_frag_focus_id", 0)
            putString("arg_frag_label", "Do Not Disturb")
            putString("arg_frag_app_id", activity.packageName)
        }
        val graph: NavGraph = navController().graph
        for (destination in graph) {
            navigate(destination.id, args)
            assertEquals(destination.id, navController().currentDestination!!.id)
        }
    }
}
