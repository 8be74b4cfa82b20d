/*
 * Puts the two kinds of held-back item under one sealed parent, each a data class.
 */
package app.model

/**
 * A call or notification held back during a focus.
 */
sealed class DisallowedItem {

    data class Call(val duration: Long, val focus: Int, val number: String, val name: String, val timeStamp: Long) : DisallowedItem() {
        /**
         * time and mode are body getters over timeStamp and focus, so they stay out of equals,
         * hashCode, toString and copy.
         */
        val time: Long get() = timeStamp
        val mode: Int get() = focus
    }

    data class Notification(
        val duration: Long,
        val focus: Int,
        val pkName: String,
        val title: String,
        val content: String,
        val timeStamp: Long
    ) : DisallowedItem() {
        /**
         * These four aliases, like those in Call, are outside the data class members.
         */
        val time: Long get() = timeStamp
        val mode: Int get() = focus
        val text: String get() = content
        val packageName: String get() = pkName
    }
}
