package model

/**
 * A focus mode row on the home screen.
 */
data class FocusItem(val focusId: Int, val state: Int, val iconRes: Int, val enabled: Boolean)
