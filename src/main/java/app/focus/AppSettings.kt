/*
 * Opens system screens, an email composer, a share sheet and web or store pages for the current
 * Context by sending Intents, and most of these calls ignore any exception thrown when no activity
 * can handle one. requestUsageAccess starts watching the usage-stats app op before it sends the
 * user to the usage-access settings, so its listener can restart the app once the permission is
 * granted. The top-level vars are persisted settings, each backed by a PreferenceDelegate with a
 * key and a default, and disableFocus resets three of them together. The file also exposes the
 * application instance, two coroutine dispatchers and a fixed list of seven DayFlag values.
 */
package app.focus

import android.app.AppOpsManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Process
import android.provider.Settings
import androidx.appcompat.app.AppCompatDelegate
import app.util2.ContextUtils
import com.elrero.focusios.R
import com.elrero.oneui.OneUIApp
import app.model.DayFlag
import prefs.PreferenceDelegate
import kotlinx.coroutines.Dispatchers

/**
 * The watcher is registered before the settings screen opens, so a grant is caught while the user
 * is still on that screen. If any step throws, the catch drops the whole request without a
 * message, including the toast.
 */
fun Context.requestUsageAccess() {
    try {
        val appOps = getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        val appOpsOpChangedListener: AppOpsManager.OnOpChangedListener =
            object : AppOpsManager.OnOpChangedListener {
                override fun onOpChanged(op: String, packageName: String) {
                    // The listener is called on changes to the watched op, and it returns early
                    // until the mode reads MODE_ALLOWED, so a revoke or a change to another mode
                    // does nothing.
                    if (appOps.checkOpNoThrow(
                            AppOpsManager.OPSTR_GET_USAGE_STATS,
                            Process.myUid(),
                            packageName
                        ) != AppOpsManager.MODE_ALLOWED
                    ) {
                        return
                    }
                    // Unregistering first stops a later callback from launching the app a second
                    // time.
                    appOps.stopWatchingMode(this)
                    // Relaunch the app once usage access has been granted
                    val intent = this@requestUsageAccess.packageManager.getLaunchIntentForPackage(packageName)
                    if (intent != null) {
                        // The Context may not be an Activity, so NEW_TASK is needed to start from
                        // it, and CLEAR_TASK removes the existing task so the app starts again
                        // from its launch screen.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        this@requestUsageAccess.startActivity(intent)
                    }
                }
            }
        appOps.startWatchingMode(
            AppOpsManager.OPSTR_GET_USAGE_STATS,
            applicationContext.packageName, appOpsOpChangedListener
        )
        // The app name is upper-cased before it is put into the guide text.
        ContextUtils.showToast(
            this, getString(
                R.string.allow_access_guide,
                getString(R.string.app_name).uppercase()
            )
        )
        startActivity(Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS))
    } catch (e: java.lang.Exception) {
    }
}

fun Context.sendFeedbackEmail() {
    val receivers = arrayOf("feedback@studio.example")
    val intent = Intent(Intent.ACTION_SENDTO).apply {
        // A mailto: URI on ACTION_SENDTO limits the chooser to email apps, and the recipients come
        // from EXTRA_EMAIL.
        data = Uri.parse("mailto:")
        putExtra(Intent.EXTRA_EMAIL, receivers)
        putExtra(
            Intent.EXTRA_SUBJECT, this@sendFeedbackEmail.getString(R.string.app_name)
        )
    }
    try {
        startActivity(Intent.createChooser(intent, "Send mail..."))
    } catch (ignored: Exception) {
    }
}

fun Context.shareApp() {
    val appName = getString(R.string.app_name)
    val sharingIntent = Intent(Intent.ACTION_SEND)
    sharingIntent.type = "text/plain"
    sharingIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + packageName)
    sharingIntent.putExtra(Intent.EXTRA_SUBJECT, appName)
    // This call has no try block, so an exception here reaches the caller.
    startActivity(Intent.createChooser(sharingIntent, "Share via..."))
}

fun Context.openDeveloperPage() {
    val urlString = "https://play.google.com/store/apps/dev?id=DEVELOPER_ID"
    try {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(urlString)))
    } catch (ignored: Exception) {
    }
}

fun Context.openPrivacyPolicy() {
    val urlString = "https://studio.example/policy"
    try {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(urlString)))
    } catch (ignored: Exception) {
    }
}

fun Context.openStorePage(appPackageName: String?) {
    // A null argument falls back to this app's own package.
    val marketUri = Uri.parse("market://details?id=${appPackageName ?: packageName}")
    val intent = Intent(Intent.ACTION_VIEW, marketUri)
    try {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        ContextUtils.showToast(this, "Application not found")
    }
}

/**
 * The JvmName makes the JVM getter getAppContext, so it does not clash with the getApp() function
 * below, which would compile to the same signature.
 */
@get:JvmName("getAppContext") val app: OneUIApp get() = OneUIApp.getInstance()
val mainDispatcher = Dispatchers.Main
val ioDispatcher = Dispatchers.IO

fun getApp(): OneUIApp {
    return app
}

// Turns off the active focus mode and clears its state
fun disableFocus() {
    isAppEnable = false
    timeOpen = 0L
    // -1 is also the default of enableFocusID, so after a reset the id reads the same as one that
    // was never set.
    enableFocusID = -1
}

/**
 * Each property below delegates its reads and writes to a PreferenceDelegate built from a key
 * string and a default value.
 */
var reviewAsk by PreferenceDelegate("REVIEW", true)
var reviewCount by PreferenceDelegate("REVIEW_COUNT_OPEN", 0)
var token by PreferenceDelegate("TOKEN", "")
var number by PreferenceDelegate("NUMBER", "")
var name by PreferenceDelegate("Name", "")
var isRegistered by PreferenceDelegate("REGISTERED", false)
var isFirstTime by PreferenceDelegate("FIRST_TIME", true)
/**
 * The default works out to now minus 432,000,000 ms, which is five days. The product still fits in
 * an Int before it is subtracted from the Long time.
 */
private var cleanTime by PreferenceDelegate("clean_time", System.currentTimeMillis() - 1000 * 60 * 60 * 24 * 5)
var themeValue by PreferenceDelegate("THEME", AppCompatDelegate.MODE_NIGHT_YES)
var isPremium by PreferenceDelegate("PREMIUM", false)
private var timeClickAd by PreferenceDelegate("TIME_CLICK_AD", 0L)
private var rejectedContactPermission by PreferenceDelegate("RE_CON_PER", false)
var isAppEnable by PreferenceDelegate("ENABLE", true)
var isFirstOpen by PreferenceDelegate("FIRST_OPEN", true)
var timeOpen by PreferenceDelegate("TIME_OPEN", 0L)
var enableFocusID by PreferenceDelegate("enable_focus_id", -1)
var timeOpenNotifications by PreferenceDelegate("open_noti", 0L)
var timeOpenCalls by PreferenceDelegate("open_calls", 0L)
private var isPurchased by PreferenceDelegate("PURCHASED", false)

/**
 * Holds Mode1 to Mode7 in that order. Because it is an ArrayList, callers can change it.
 */
val weekDays: ArrayList<DayFlag> = arrayListOf(
    DayFlag.Mode1,
    DayFlag.Mode2,
    DayFlag.Mode3,
    DayFlag.Mode4,
    DayFlag.Mode5,
    DayFlag.Mode6,
    DayFlag.Mode7
)
