/*
 * Exposes one app's automation row, keyed by package id, as LiveData, and updates or removes that
 * row in coroutines on ioDispatcher tied to the ViewModel's lifetime.
 */
package com.elrero.oneui.presentation.feature.dashboard

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.entity.AutoAppEntity
import app.focus.DaoProvider
import app.focus.ioDispatcher
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import livedata.SingleLiveEvent

class UsingAppAutomationViewModel : ViewModel() {
    val appDeletedEvent = SingleLiveEvent<Void>()

    fun observeApp(packageId: String): LiveData<AutoAppEntity?> {
        // The repository flow runs on ioDispatcher, and asLiveData collects it while the LiveData
        // is observed.
        return DaoProvider.instance.autoAppRepository.observeByPackage(packageId)
            .flowOn(ioDispatcher)
            .asLiveData()
    }

    fun updateAutomationApp(packageId: String, enabled: Boolean) {
        viewModelScope.launch(ioDispatcher) {
            // The status is stored as an integer: enabled writes 1, disabled writes 0.
            DaoProvider.instance.autoAppRepository.updateStatus(packageId, if (enabled) 1 else 0)
        }
    }

    fun deleteAppAutomation(packageId: String) {
        viewModelScope.launch(ioDispatcher) {
            DaoProvider.instance.autoAppRepository.removeByName(packageId)
            // Runs only after removeByName returns, still on ioDispatcher.
            appDeletedEvent.clearValue()
        }
    }
}
