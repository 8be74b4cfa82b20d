package com.elrero.oneui.presentation.feature.dashboard.choose

import model.ContactItem as Contact

/**
 * Per-contact view type handed to BaseListAdapter; every row uses the same layout.
 */
object ChoosePeopleViewTypeSelector : (Contact) -> Int {
    override fun invoke(item: Contact) = 0
}
