/*
 * Always returns the wrapped fragment and serves as the owner producer for the view model store.
 */
package com.elrero.oneui.presentation.feature.dashboard.choose

import androidx.fragment.app.Fragment

class ChoosePeopleFragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke() = fragment
}
