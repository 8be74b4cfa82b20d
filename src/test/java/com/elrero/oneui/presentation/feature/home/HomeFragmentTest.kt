package com.elrero.oneui.presentation.feature.home

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.entity.ScheduleEntity
import app.focus.DaoProvider
import app.focus.isAppEnable
import com.elrero.focusios.R
import com.elrero.oneui.presentation.feature.OneUIActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {

    private fun waitFor(what: String, cond: () -> Boolean) {
        repeat(300) {
            ShadowLooper.idleMainLooper()
            if (cond()) return
            Thread.sleep(10)
        }
        fail("timed out waiting for $what")
    }

    private fun rows(rv: RecyclerView) = (0 until rv.childCount).map { rv.getChildAt(it) }

    private fun text(row: View, id: Int) = row.findViewById<TextView>(id)!!.text.toString()

    @Test
    fun focusListOpensDetailOnlyWhileEnabled() {
        val activity = Robolectric.buildActivity(OneUIActivity::class.java).setup().get()
        runBlocking { DaoProvider.instance.daoG.insert(ScheduleEntity(2)); DaoProvider.instance.daoH.sync(1, 5) }
        val rv = activity.findViewById<RecyclerView>(R.id.rvFocus)!!
        waitFor("three modes") { rows(rv).map { text(it, R.id.summary) } .size == 3 && rows(rv).any { text(it, R.id.summary) == "On" } }
        assertEquals(listOf("Do Not Disturb=Off", "Gaming=Off", "Personal=On"), rows(rv).map { text(it, R.id.title) + "=" + text(it, R.id.summary) })
        val personal = rows(rv)[2]
        assertEquals(R.drawable.ic_personal, shadowOf(personal.findViewById<ImageView>(R.id.icon)!!.drawable).createdFromResId)

        personal.performClick()
        ShadowLooper.idleMainLooper()
        val nav = activity.navController
        assertEquals(R.id.focusDetailFragment, nav.currentDestination!!.id)
        val args = nav.currentBackStackEntry!!.arguments!!
        assertEquals(listOf(5, "Personal", true), listOf(args.getInt("arg_frag_focus_id"), args.getString("arg_frag_label"), args.getBoolean("arg_frag_avoid_remove")))

        nav.popBackStack()
        isAppEnable = false
        ShadowLooper.idleMainLooper(); println("dest=" + activity.resources.getResourceName(nav.currentDestination!!.id) + " rv=" + activity.findViewById<RecyclerView>(R.id.rvFocus)?.childCount + " items=" + activity.findViewById<RecyclerView>(R.id.rvFocus)?.adapter?.itemCount)
        waitFor("home list") { nav.currentDestination!!.id == R.id.homeFragment && activity.findViewById<RecyclerView>(R.id.rvFocus)?.childCount == 3 }
        rows(activity.findViewById(R.id.rvFocus)!!)[2].performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.homeFragment, nav.currentDestination!!.id)
    }
}
