/*
 * Wipes stored focus data on an IO coroutine in viewModelScope and signals completion through
 * shared flows. deleteStatistic clears statistics, sessions and history, bracketing the work with
 * sync calls on the enabled focus when its id is zero or more. resetConfigurations also clears app
 * lists, people and modes, then calls disableFocus. Each emits true on its own flow, read through
 * the getters or their alias properties.
 */
package com.elrero.oneui.presentation.feature.about

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.focus.DaoProvider
import app.focus.enableFocusID
import app.focus.disableFocus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

class AboutViewModel() : ViewModel() {
    /**
     * With no replay or buffer, emit suspends until the current collectors take the value, and a
     * collector that subscribes afterwards never sees it.
     */
    private val deleteStatisticEvents = MutableSharedFlow<Boolean>()
    private val resetConfigurationsEvents = MutableSharedFlow<Boolean>()

    /**
     * The same flow as resetConfigurationsEvents, typed read-only so callers cannot emit.
     */
    private val resetEvents: SharedFlow<Boolean> = resetConfigurationsEvents

    val deleteSuccess get() = getDeleteStatisticEvents()
    val refreshTrigger get() = getResetConfigurationsEvents()
    fun clearStatistics() = deleteStatistic()
    fun clearModes() = resetConfigurations()

    fun deleteStatistic() {
        viewModelScope.launch(Dispatchers.IO) {
            val id = enableFocusID
            // The enabled focus is switched off while its statistics are cleared and switched back on afterwards
            if (id >= 0) {
                DaoProvider.instance.modeRepository.sync(0, id)
                delay(100)
            }
            DaoProvider.instance.statsRepository.clearAll()
            DaoProvider.instance.focusSessionDao.clearAll()
            DaoProvider.instance.historyRepository.clearAll()
            // Uses the id read once before clearing, so the same focus is synced back even if
            // enableFocusID changes meanwhile.
            if (id >= 0) {
                DaoProvider.instance.modeRepository.sync(1, id)
            }
            deleteStatisticEvents.emit(true)
        }
    }

    fun getDeleteStatisticEvents(): SharedFlow<Boolean> {
        return deleteStatisticEvents
    }

    fun getResetConfigurationsEvents(): SharedFlow<Boolean> {
        return resetEvents
    }

    fun resetConfigurations() {
        viewModelScope.launch(Dispatchers.IO) {
            DaoProvider.instance.allowedAppRepository.clearAll()
            DaoProvider.instance.autoAppRepository.clearAll()
            DaoProvider.instance.peopleDao.clearAll()
            DaoProvider.instance.statsRepository.clearAll()
            DaoProvider.instance.focusSessionDao.clearAll()
            DaoProvider.instance.historyRepository.clearAll()
            DaoProvider.instance.modeRepository.clearAll()
            disableFocus()
            resetConfigurationsEvents.emit(true)
        }
    }
}
