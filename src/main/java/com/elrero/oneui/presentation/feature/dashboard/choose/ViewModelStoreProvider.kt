/*
 * Supplies the view model store of whatever fragment the producer returns, and is called when the
 * lazy view model is first accessed.
 */
package com.elrero.oneui.presentation.feature.dashboard.choose

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ChoosePeopleViewModelStoreProvider(private val ownerProducer: () -> Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
