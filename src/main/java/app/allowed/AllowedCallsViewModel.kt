package app.allowed

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.entity.ScheduleEntity
import app.focus.DaoProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Who may call during a focus: the ring mode (0 everyone, 1 no one, 2 favourites, 3 all contacts)
 * and the repeated-calls switch, stored as vibrateMode.
 */
class AllowedCallsViewModel : ViewModel() {

    fun getFocus(focusId: Int): LiveData<ScheduleEntity?> =
        DaoProvider.instance.modeRepository.observeFocus(focusId).asLiveData()

    fun setRepeatedCalls(value: Int, focusId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            DaoProvider.instance.modeRepository.updateVibrateMode(focusId, value)
        }
    }

    fun setRingMode(ringMode: Int, focusId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            DaoProvider.instance.modeRepository.updateRingMode(focusId, ringMode)
        }
    }
}
