/*
 * Compares two contacts by id for the item check and by reference for the content check, so a new
 * instance with the same id counts as changed.
 */
package com.elrero.oneui.presentation.feature.dashboard.choose

import model.ContactItem as Contact

object ChoosePeopleDiffCallback : (Contact, Contact) -> Pair<Boolean, Boolean> {
    override fun invoke(oldItem: Contact, newItem: Contact): Pair<Boolean, Boolean> {
        val isSameItem = oldItem.id == newItem.id
        val isSameContent = oldItem === newItem
        return isSameItem to isSameContent
    }
}
