package model

import android.graphics.drawable.Drawable

/**
 * An installed app in a list: allowed, automated or offered for choosing. checked is the row's
 * selection, or for an automation whether it is on.
 */
data class AppItem(val packageName: String, val label: String, val icon: Drawable?, var isChecked: Boolean) {
    val isEnabled: Boolean get() = isChecked
}
