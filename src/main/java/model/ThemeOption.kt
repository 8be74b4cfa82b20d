package model

/**
 * A theme choice; value is its position in R.array.themes.
 */
data class ThemeOption(val label: String, val value: Int) {
    val name: String get() = label
    val index: Int get() = value
}
