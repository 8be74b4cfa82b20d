/*
 * Runs as a sticky foreground service that keeps an ongoing notification showing the current focus
 * and the counts of calls and notifications logged since their open times. onCreate posts that
 * notification first, then launches coroutines on the main dispatcher that collect repository
 * flows: mode schedules turn the global enableFocusID on or off and record sessions, watched apps
 * fill focusByPackage, and the call and notification lists refresh the counters and redraw the
 * notification. While watched apps exist, a polling loop reads the foreground package every 2 s
 * and calls modeRepository.sync to start or end a focus for it. A screen receiver pauses that loop
 * on screen off and resumes it on unlock.
 */
package com.elrero.oneui.presentation.worker.service

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.view.View
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.lifecycle.Observer
import androidx.navigation.NavDeepLinkBuilder
import app.entity.FocusSessionEntry
import app.focus.DaoProvider
import app.focus.FocusHelper
import app.focus.ScheduleUtils
import app.focus.app
import app.focus.enableFocusID
import app.focus.timeOpen
import app.focus.timeOpenCalls
import app.focus.timeOpenNotifications
import app.notification.NotificationHelper
import com.elrero.focusios.R
import com.elrero.oneui.presentation.feature.OneUIActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map

class FocusService : Service() {

    /**
     * A SupervisorJob keeps one failing collector from cancelling the others; cancelling it in
     * onDestroy stops every coroutine launched in serviceScope.
     */
    private val serviceJob = SupervisorJob()
    private val serviceScope = CoroutineScope(Dispatchers.Main + serviceJob)
    /**
     * Registered in onCreate and unregistered in onDestroy; the registered flag below keeps
     * unregisterReceiver from running twice.
     */
    private val screenReceiver = ScreenStateReceiver()

    /**
     * Handle of the polling loop, or null when no loop runs; only resetRepeatingJob assigns it, so
     * at most one loop is kept.
     */
    private var job: Job? = null
    // The app last seen moving to the foreground; it stays in front until another one moves there.
    private var foregroundPackage = ""
    /**
     * True only while a focus started by the polling loop is active, which lets polling end that
     * focus; updateFocusState clears it when any focus ends.
     */
    @Volatile private var startedByApp = false
    private var registered = false

    /**
     * Maps a watched package name to its focus value; rebuilt on each autoAppRepository emission,
     * and its emptiness decides whether polling runs.
     */
    @Volatile private var focusByPackage = HashMap<String, Int>()

    @Volatile private var callCount = 0
    @Volatile private var notificationCount = 0

    /**
     * Position 0 zeroes the call count, 1 the notification count, 2 both; any other value or null
     * only redraws the notification with the current counts.
     */
    private val readTimeObserver = Observer<Int?> { position ->
        when (position) {
            0 -> { setCallCount(0) }
            1 -> { setNotificationCount(0) }
            2 -> {
                setCallCount(0)
                setNotificationCount(0)
            }
        }
        updateNotification()
    }

    fun isStartedByApp(): Boolean = startedByApp

    fun setStartedByApp(value: Boolean) {
        startedByApp = value
    }

    fun setCallCount(value: Int) {
        callCount = value
    }

    fun setNotificationCount(value: Int) {
        notificationCount = value
    }

    override fun onBind(intent: Intent?): IBinder? = null

    /**
     * START_STICKY asks the system to recreate the service after it is killed; the intent is not
     * read.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int) = START_STICKY

    override fun onCreate() {
        super.onCreate()
        // Posted before any coroutine is launched so the service enters the foreground at once,
        // before any repository work.
        showForegroundNotification()

        // Seeds both counters once, then collects mode schedules until the scope is cancelled.
        serviceScope.launch {
            val initialCalls = DaoProvider.instance.historyRepository.countSince(timeOpenCalls)
            setCallCount(initialCalls)

            val initialNotifications = DaoProvider.instance.statsRepository.countSince(timeOpenNotifications)
            setNotificationCount(initialNotifications)
            DaoProvider.instance.modeRepository
                .observeAll()
                .collectLatest { schedules ->

                    val activeSchedule =
                        schedules.firstOrNull { it.status == 1 }

                    // Enabled schedules are turned into timed entries and handed to
                    // NotificationHelper on every emission, whatever the active state is.
                    val enabledList =
                        schedules.filter { it.enabled == 1 }

                    val entries =
                        ScheduleUtils.instance.createEntriesForFocuses(enabledList)

                    NotificationHelper.schedule(entries)
                    val currentFocus = focusId
                    // A change happens only on a state transition: with schedule 4 at status 1 and
                    // focusId -1, enableFocusID becomes 4 and a session opens; if a focus is
                    // already on, even a different active schedule leaves it unchanged.
                    if (activeSchedule != null) {
                        if (currentFocus < 0) {
                            enableFocusID = activeSchedule.id
                            updateFocusState(activeSchedule.id, true)
                            updateNotification()
                        }
                    }
                    else {
                        // No schedule at status 1 while a focus is on ends it; updateFocusState
                        // reads the old id before enableFocusID is reset to -1.
                        if (currentFocus >= 0) {
                            updateFocusState(focusId, false)
                            enableFocusID = -1
                            updateNotification()
                        }
                    }
                }
        }

        serviceScope.launch {
            DaoProvider.instance.autoAppRepository.observeEnabled().collectLatest { apps ->
                focusByPackage.clear()
                apps.forEach { app ->
                    focusByPackage[app.pkID] = app.focus
                }
                // Polling runs only when some app is watched and no focus is active; every other
                // emission stops it.
                if (focusByPackage.isNotEmpty() && focusId < 0) resetRepeatingJob() else cancelRepeatingJob()
            }
        }

        // Counts only entries strictly after timeOpenNotifications, read again on each emission,
        // so a reset of that time takes effect on the next list.
        serviceScope.launch {
            DaoProvider.instance.statsRepository.getAllNotifications()
                .map { list ->
                    val since = timeOpenNotifications
                    list.filter { entity -> entity.timeStamp > since }
                }
                .collectLatest { notifications ->
                    setNotificationCount(notifications.size)
                    updateNotification()
                }
        }

        serviceScope.launch {
            DaoProvider.instance.historyRepository.getAllCalls()
                .map { list ->
                    val since = timeOpenCalls
                    list.filter { entity -> entity.timeStamp > since }
                }
                .collectLatest { calls ->
                    setCallCount(calls.size)
                    updateNotification()
                }
        }

        // SCREEN_OFF and USER_PRESENT drive ScreenStateReceiver.
        registerReceiver(screenReceiver, IntentFilter(Intent.ACTION_SCREEN_OFF).apply {
            addAction(Intent.ACTION_USER_PRESENT)
        })
        registered = true
        // observeForever has no lifecycle to detach it, so onDestroy removes the observer
        // explicitly.
        app.readTimeEvent.observeForever(readTimeObserver)
    }

    override fun onDestroy() {
        // The notification is removed and scheduled entries cancelled before the scope and loop
        // are cancelled.
        stopForeground(true)
        if (registered) { unregisterReceiver(screenReceiver); registered = false }
        NotificationHelper.cancelAll()
        serviceJob.cancel()
        cancelRepeatingJob()
        app.readTimeEvent.removeObserver(readTimeObserver)
        super.onDestroy()
    }

    // Helpers

    val focusId: Int get() = enableFocusID

    /**
     * Activation stamps timeOpen and inserts a row with end 0L, an open session; deactivation
     * either closes open rows or inserts a finished row from timeOpen to now.
     */
    private suspend fun updateFocusState(focusId: Int, active: Boolean) {
        if (active) {
            val now = System.currentTimeMillis()
            timeOpen = now
            // A negative id records timeOpen but stores no session.
            if (focusId >= 0) {
                DaoProvider.instance.focusSessionDao.insert(FocusSessionEntry(now, 0L, focusId))
            }
            return
        } else {
            // Ending a focus clears startedByApp and restarts polling when watched apps exist.
            setStartedByApp(false)

            if (focusByPackage.isNotEmpty()) {
                resetRepeatingJob()
            }

            // A focus that ends less than 5000 ms after timeOpen closes the open session rows
            // instead of inserting a finished one. For example, opened at 10_000 and ended at
            // 13_000 gives 3000 < 5000.
            if (System.currentTimeMillis() - timeOpen < 5000L) {
                DaoProvider.instance.focusSessionDao.finishOpenSessions(timeOpen)
                return
            }
            // Example: timeOpen 10_000 and end 20_000 gives a row (10_000, 20_000, focusId).
            if (focusId >= 0) {
                DaoProvider.instance.focusSessionDao.insert(FocusSessionEntry(timeOpen, System.currentTimeMillis(), focusId))
            }
        }
    }

    private fun cancelRepeatingJob() {
        job?.cancel()
        job = null
    }

    /**
     * The first check runs immediately, then every 2_000 ms; delay is the suspension point where
     * cancellation stops the loop.
     */
    private fun startRepeatingJob(): Job =
        serviceScope.launch {
            while (isActive) {                       // loop until cancelled
                val pkg = queryForegroundPackage()
                // A watched app in the foreground while no focus is active sets startedByApp and
                // calls sync(1, …) with that app's stored focus value.
                if (focusByPackage.containsKey(pkg)) {
                    val fid = focusId
                    if (fid < 0) {
                        setStartedByApp(true)
                        // sync(1, appFocusId) runs on every tick while the watched app stays in
                        // front and enableFocusID is still negative.
                        val appFocusId = focusByPackage[pkg] ?: 0
                        DaoProvider.instance.modeRepository.sync(1, appFocusId)
                    }
                }
                else {
                    // Once the foreground app is no longer watched, sync(0, fid) runs only if a
                    // focus is active and startedByApp is still set.
                    val fid = focusId
                    // Focuses started by schedules leave startedByApp false, so polling never ends
                    // them.
                    if (fid >= 0){
                        if (isStartedByApp()) {
                            DaoProvider.instance.modeRepository.sync(0, fid)
                        }
                    }
                }
                delay(2_000L)
            }
        }

    /**
     * Cancelling first keeps two loops from polling at once.
     */
    private fun resetRepeatingJob() {
        cancelRepeatingJob()
        job = startRepeatingJob()
    }

    /**
     * Retrieves the package name of the app most recently moved to the foreground, looking at the last 100 seconds
     * and keeping the app seen before when no other one moved there since.
     *
     * @return The package name as a String, or an empty string if usage access is missing or no package was ever found.
     */
    private fun queryForegroundPackage(): String {
        // Without usage access the loop sees no watched package on every tick.
        if (!FocusHelper.hasUsageAccess(application)) return ""

        val usm = getSystemService(USAGE_STATS_SERVICE) as UsageStatsManager
        val now = System.currentTimeMillis()

        // The window covers the last 100_000 ms (100 s). Events come in time order, so the last
        // MOVE_TO_FOREGROUND seen wins. With no such event the app seen before is still in front.
        val stats = usm.queryEvents(now - 100_000, now)
        // Starting from the stored package keeps the last known foreground app when the 100 s
        // window holds no MOVE_TO_FOREGROUND event.
        var pkg = foregroundPackage
        val event = UsageEvents.Event()

        while (stats.hasNextEvent()) {
            stats.getNextEvent(event)
            if (event.eventType == UsageEvents.Event.MOVE_TO_FOREGROUND) {
                pkg = event.packageName
            }
        }
        foregroundPackage = pkg
        return pkg
    }

    /**
     * Rebuilds the whole notification and posts it under id 1202, the id passed to
     * startForeground, so it replaces the foreground notification instead of adding one.
     */
    private fun updateNotification() {
        val focusId = focusId
        val launcherIntent = Intent(this, OneUIActivity::class.java).apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
        // API 31 and above require a mutability flag; FLAG_IMMUTABLE suits an intent that is never
        // filled in.
        val flag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
        val launchPendingIntent = PendingIntent.getActivity(this, 0, launcherIntent, flag)

        val notif = NotificationCompat.Builder(this, "10001")
        val rv = RemoteViews(packageName, R.layout.notification)

        val label = if (focusId >= 0) FocusHelper.getModeName(this, focusId) + " ON" else getString(R.string.no_focus_on)
        rv.setTextViewText(R.id.status, label)

        // A badge shows only when its count is above zero; callCount 3 shows the call container
        // with the text 3, and 0 hides it.
        rv.setViewVisibility(R.id.callContainer, if (callCount > 0) View.VISIBLE else View.GONE)
        rv.setViewVisibility(R.id.noContainer,  if (notificationCount > 0) View.VISIBLE else View.GONE)
        rv.setTextViewText(R.id.callBadge, callCount.toString())
        rv.setTextViewText(R.id.noBadge,   notificationCount.toString())

        rv.setOnClickPendingIntent(R.id.callContainer,  callPendingIntent)
        rv.setOnClickPendingIntent(R.id.noContainer,    notificationsPendingIntent)
        rv.setOnClickPendingIntent(R.id.closeContainer, closePendingIntent)

        notif.setCustomContentView(rv)
            .setSmallIcon(if (focusId < 0) R.drawable.ic_nothing else FocusHelper.getModeIcon(focusId))
            .setColor(Color.WHITE)
            .setAutoCancel(false)
            .setOngoing(true)
            .setOnlyAlertOnce(true)
            .setChannelId("10001")
            .setPriority(Notification.PRIORITY_MIN)
            .setContentIntent(launchPendingIntent)

        val nm = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        nm.notify(1202, notif.build())
    }

    /**
     * Each access builds a new PendingIntent; calls and notifications open the same fragment and
     * differ only in arg_frag_type, 0 here and 1 below.
     */
    val callPendingIntent: PendingIntent
        get() = NavDeepLinkBuilder(this)
            .setGraph(R.xml.nav_graph)
            .setDestination(R.id.disallowedNotificationsFragment)
            .setArguments(Bundle().apply {
                putBoolean("is_deep_link", true)
                putInt("arg_frag_type", 0)
            })
            .setComponentName(OneUIActivity::class.java)
            .createPendingIntent()

    val notificationsPendingIntent: PendingIntent
        get() = NavDeepLinkBuilder(this)
            .setGraph(R.xml.nav_graph)
            .setDestination(R.id.disallowedNotificationsFragment)
            .setArguments(Bundle().apply {
                putBoolean("is_deep_link", true)
                putInt("arg_frag_type", 1)
            })
            .setComponentName(OneUIActivity::class.java)
            .createPendingIntent()

    /**
     * Opens the detail of the active focus, or the welcome screen with id 0 and the mode name for
     * 0 when no focus is on.
     */
    val closePendingIntent: PendingIntent
        get() {
            val focusId = focusId
            return NavDeepLinkBuilder(this)
                .setGraph(R.xml.nav_graph)
                .setDestination(if (focusId >= 0) R.id.focusDetailFragment else R.id.welcomeFragment)
                .setArguments(Bundle().apply {
                    putBoolean("is_deep_link", true)
                    val id = if (focusId < 0) 0 else focusId
                    putInt("arg_frag_focus_id", id)
                    putString("arg_frag_label", FocusHelper.getModeName(this@FocusService, id))
                })
                .setComponentName(OneUIActivity::class.java)
                .createPendingIntent()
        }

    /**
     * Builds the same layout as updateNotification but sets only the status label and close
     * action, leaving the badges and their clicks to later updates.
     */
    private fun showForegroundNotification() {
        val focusId = focusId
        val launchIntent = Intent(this, OneUIActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        val flag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
        val launchPendingIntent = PendingIntent.getActivity(this, 0, launchIntent, flag)

        val notif = NotificationCompat.Builder(this,
            "10001"
        )
        val rv = RemoteViews(packageName, R.layout.notification)
        val label = if (focusId >= 0) FocusHelper.getModeName(this, focusId) + " ON" else getString(R.string.no_focus_on)
        rv.setTextViewText(R.id.status, label)
        rv.setOnClickPendingIntent(R.id.closeContainer, closePendingIntent)
        notif.setCustomContentView(rv)
            .setSmallIcon(if (focusId >= 0) FocusHelper.getModeIcon(focusId) else R.drawable.ic_nothing)
            .setColor(Color.WHITE)
            .setAutoCancel(false)
            .setOngoing(true)
            .setOnlyAlertOnce(true)
            .setChannelId("10001")
            .setPriority(Notification.PRIORITY_MIN)
            .setContentIntent(launchPendingIntent)
        // Same id 1202 as updateNotification, so later redraws update this foreground
        // notification.
        startForeground(1202, notif.build())
    }

    /**
     * An inner class, so it can read focusByPackage and start or stop the polling loop of this
     * service.
     */
    private inner class ScreenStateReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (context == null || intent == null) return
            intent.action ?: return

            // Unlocking restarts polling only when apps are watched, even if a focus is active;
            // other actions are ignored.
            when {
                // stop polling when the screen turns off
                intent.action == Intent.ACTION_SCREEN_OFF ->
                    cancelRepeatingJob()

                // resume polling when the user unlocks the screen
                intent.action == Intent.ACTION_USER_PRESENT && focusByPackage.isNotEmpty() ->
                    resetRepeatingJob()
            }
        }
    }

}
