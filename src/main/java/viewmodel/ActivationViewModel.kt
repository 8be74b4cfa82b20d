/*
 * Both calls reach the schedule rows through DaoProvider.instance.modeRepository. The read turns
 * that Flow into LiveData, and the write updates the week-day column.
 */
package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.entity.ScheduleEntity
import app.focus.DaoProvider
import kotlinx.coroutines.launch

/**
 * Smart activation of one focus: its schedules row's weekDay, 1 on and 0 off.
 */
class ActivationViewModel : ViewModel() {

    fun getActivationState(id: Int): LiveData<ScheduleEntity?> = DaoProvider.instance.modeRepository.observeFocus(id).asLiveData()

    fun setActivation(enable: Boolean, id: Int) {
        // viewModelScope cancels the write if the view model is cleared before it runs.
        viewModelScope.launch {
            DaoProvider.instance.modeRepository.updateWeekDay(id, if (enable) 1 else 0)
        }
    }
}
