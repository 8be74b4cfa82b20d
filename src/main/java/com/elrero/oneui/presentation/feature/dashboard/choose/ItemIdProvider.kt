package com.elrero.oneui.presentation.feature.dashboard.choose

import model.ContactItem as Contact

/**
 * Per-contact id function handed to BaseListAdapter.
 */
object PeopleItemIdProvider : (Contact) -> Int {
    override fun invoke(item: Contact) = 0
}
