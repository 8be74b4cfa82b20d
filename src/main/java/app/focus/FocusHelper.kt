/*
 * Turns a mode index into a display name, an icon and a colour, and reads recent usage events to
 * find the package that is in front. Icons and colours use indexes 0 to 6, and any other value
 * shares one final entry. The name is read straight from a string array by the same index.
 * getForegroundPackage checks hasUsageAccess first and returns an empty string when access is
 * missing or there is no foreground event.
 */
package app.focus

import android.app.AppOpsManager
import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.Context
import android.graphics.Color
import com.elrero.focusios.R

object FocusHelper {

    /**
     * The name is the entry at position mode in list_mode, so mode must be a valid index into that
     * array.
     */
    fun getModeName(context: Context, mode: Int): String = context.resources.getStringArray(R.array.list_mode)[mode]

    /**
     * Returns the icon for the given mode
     */
    fun getModeIcon(mode: Int): Int {
        // Any mode outside 0 to 6, negative values included, gets the fitness icon.
        return when (mode) {
            0 -> R.drawable.ic_do_not_disturb
            1 -> R.drawable.ic_bedtime
            2 -> R.drawable.ic_game
            3 -> R.drawable.ic_reading
            4 -> R.drawable.ic_work_time

            5 -> R.drawable.ic_personal
            6 -> R.drawable.ic_driving
            else -> R.drawable.ic_fitness
        }
    }

    fun getModeColor(mode: Int): Int {
        // The same index rule as the icons applies here: for example, mode 9 gets rgb(255, 205,
        // 210).
        return when (mode) {
            0 -> Color.rgb(179, 229, 252)
            1 -> Color.rgb(209, 196, 233)
            2 -> Color.rgb(178, 223, 219)
            3 -> Color.rgb(200, 230, 201)
            4 -> Color.rgb(255, 249, 196)

            5 -> Color.rgb(225, 190, 231)
            6 -> Color.rgb(187, 222, 251)
            else -> Color.rgb(255, 205, 210)
        }
    }

    fun hasUsageAccess(context: Context): Boolean {
        val appOps = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        // checkOpNoThrow returns a mode instead of throwing, and only MODE_ALLOWED counts, so
        // MODE_DEFAULT or MODE_IGNORED reads as no access.
        val mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, android.os.Process.myUid(), context.packageName)
        return mode == AppOpsManager.MODE_ALLOWED
    }

    // Package of the last app moved to the foreground within the last 100 seconds
    fun getForegroundPackage(): String {
        var currentApp = ""
        if (hasUsageAccess(getApp())) {
            val usm = getApp().getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
            val time = System.currentTimeMillis()
            // The window is the 100,000 ms that end now.
            val appList = usm.queryEvents(time - 100000, time)
            // One Event object is reused and refilled on each getNextEvent call.
            val event = UsageEvents.Event()
            // Events are read in order and each foreground event overwrites the result, so the
            // last one wins: if A comes to the front and then B, the result is B.
            while (appList.hasNextEvent()) {
                appList.getNextEvent(event)
                if (event.eventType == UsageEvents.Event.MOVE_TO_FOREGROUND) {
                    currentApp = event.packageName
                }
            }
        }
        return currentApp
    }
}
