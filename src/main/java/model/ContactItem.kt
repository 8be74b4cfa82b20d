package model

/**
 * A contact in a list, allowed or offered for choosing.
 */
data class ContactItem(val contactId: String, val name: String, var checked: Boolean) {
    val id: String get() = contactId
}
