/*
 * Builds the contact list adapter from one row inflater, a single view type, the id-based diff and
 * a row binder bound to the given fragment.
 */
package com.elrero.oneui.presentation.feature.dashboard.choose

import adapter.BaseListAdapter
import model.ContactItem as Contact

object ChoosePeopleAdapterFactory : (ChoosePeopleFragment) -> BaseListAdapter<Contact> {
    override fun invoke(fragment: ChoosePeopleFragment) = BaseListAdapter<Contact>(
        listOf(ChoosePeopleRowInflater),
        ChoosePeopleViewTypeSelector,
        ChoosePeopleDiffCallback,
        ChoosePeopleRowBinder(fragment)
    )
}
