package app.util2

import android.app.ActivityManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat

/**
 * View and package helpers, static for Java callers; the extension ones read as members in Kotlin
 * once imported from here.
 */
object ContextUtils {

    @JvmStatic
    fun View.setVisible(visible: Boolean) {
        visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Shows a check mark view when checked; it keeps its place in the layout when hidden.
     */
    @JvmStatic
    fun setChecked(view: View, checked: Boolean) {
        view.visibility = if (checked) View.VISIBLE else View.INVISIBLE
    }

    @JvmStatic
    fun showToast(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun Context.showToast(resId: Int) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun hasPermission(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    /**
     * RoleManager came with Android 10.
     */
    @JvmStatic
    fun isRoleSupported(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

    @JvmStatic
    fun Context.isServiceRunning(service: Class<*>): Boolean {
        val manager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        @Suppress("DEPRECATION")
        return manager.getRunningServices(Int.MAX_VALUE).any { it.service.className == service.name }
    }

    /**
     * The app's label, or the package name itself when the package is not installed.
     */
    @JvmStatic
    fun getAppName(context: Context, packageName: String): String = try {
        val pm = context.packageManager
        pm.getApplicationLabel(pm.getApplicationInfo(packageName, 0)).toString()
    } catch (e: PackageManager.NameNotFoundException) {
        packageName
    }

    /**
     * Null when the package is not installed.
     */
    @JvmStatic
    fun getAppIcon(context: Context, packageName: String): Drawable? = try {
        context.packageManager.getApplicationIcon(packageName)
    } catch (e: PackageManager.NameNotFoundException) {
        null
    }

    @JvmStatic
    fun isPackageAvailable(context: Context, packageName: String): Boolean = try {
        context.packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    /**
     * Hidden apps are those the launcher does not show.
     */
    @JvmStatic
    fun isHiddenApp(context: Context, app: ApplicationInfo): Boolean =
        context.packageManager.getLaunchIntentForPackage(app.packageName) == null

    /**
     * (package name, label) of every app the launcher shows except this one, by label.
     */
    @JvmStatic
    fun installedAppPairs(context: Context): List<Pair<String, String>> {
        val pm = context.packageManager
        return pm.getInstalledApplications(PackageManager.GET_META_DATA)
            .filter { !isHiddenApp(context, it) && it.packageName != context.packageName }
            .map { Pair(it.packageName, pm.getApplicationLabel(it).toString()) }
            .sortedBy { it.second.lowercase() }
    }

    @JvmStatic
    fun pow(base: Int, exponent: Int): Int {
        var result = 1
        repeat(exponent) { result *= base }
        return result
    }
}
