/*
 * Holds state shared at activity level: single LiveData events and shared flows carry navigation,
 * save, reset and theme signals between the screens and the activity, while two coroutine methods
 * write schedules through the DAO. saveSchedule checks an enabled schedule for overlap against
 * every other enabled stored schedule before it updates the row. It reports the outcome through
 * saveResult as a success flag paired with an int.
 */
package com.elrero.oneui.presentation.feature

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.entity.ScheduleEntity
import app.model.ScheduleEntry
import app.focus.DaoProvider
import app.focus.ScheduleUtils
import app.focus.ioDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import livedata.SingleLiveEvent
import kotlinx.coroutines.Dispatchers
import androidx.navigation.NavController

class ActivityViewModel: ViewModel() {
    val selectedFocuses = MutableLiveData<List<Int>>()
    val navigateUpEvent = SingleLiveEvent<Void>()
    val saveClickEvent = SingleLiveEvent<Void>()

    val navigateBackRequest = SingleLiveEvent<Void>()

    /**
     * First is the success flag; second is 0 on success, otherwise the second value of the overlap
     * result.
     */
    val saveResult = SingleLiveEvent<Pair<Boolean, Int>>()

    /**
     * Built with no replay, so any value emitted while nothing collects is dropped.
     */
    val resetFlow = MutableSharedFlow<Boolean>()
    val themeChanged = MutableSharedFlow<Int>()

    val deleteRequest = SingleLiveEvent<Void>()

    /**
     * The activity's NavController, set again by each OneUIActivity.onCreate.
     */
    lateinit var navigator: NavController

    /**
     * Skips the schedule with excludedFocusId so a schedule being saved is never checked against its
     * own stored entries.
     */
    private fun buildFocusItems(excludedFocusId: Int): List<ScheduleEntry> {
        val list = ArrayList<ScheduleEntry>()
        val data = DaoProvider.instance.focusSyncer.getAll()
        // Only rows with enabled == 1 count, and the excluded id is dropped even when it is
        // enabled.
        val engaged = data.filter {
            it.id != excludedFocusId && it.enabled == 1
        }
        engaged.forEach {
            list.addAll(ScheduleUtils.instance.createEntriesForFocus(it))
        }
        return list
    }

    /**
     * Inserts two rows; navigateUpEvent is not emitted here.
     */
    fun insertDefaultFocuses() {
        // Runs on Dispatchers.IO without being awaited, and nothing signals when both inserts have
        // finished.
        viewModelScope.launch(Dispatchers.IO) {
            val dao = DaoProvider.instance.focusSyncer
            dao.insert(
                ScheduleEntity(0)
            )
            dao.insert(
                ScheduleEntity(5)
            )
        }

    }

    fun saveSchedule(focus: ScheduleEntity) {
        viewModelScope.launch(ioDispatcher) {

            // A disabled schedule skips the overlap check and is written directly.
            if (focus.enabled == 1){
                val entries = buildFocusItems(excludedFocusId = focus.id)
                val newItems = ScheduleUtils.instance.createEntriesForFocus(focus)
                val result = ScheduleUtils.instance.findOverlapping(entries, newItems)
                if (result.first) {
                    // postValue is used because this runs on a background dispatcher, and the
                    // stored row stays unchanged on this path.
                    saveResult.postValue(Pair(false, result.second))
                    return@launch
                }
            }
            val dao = DaoProvider.instance.focusSyncer
            dao.update(
                id = focus.id,
                start = focus.scheduleStart,
                end = focus.scheduleEnd,
                repeat = focus.scheduleRepeat,
                enabled = focus.enabled
            )

            saveResult.postValue(Pair(true, 0))
        }
    }

}
