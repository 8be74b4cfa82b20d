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
    val schedules = MutableLiveData<List<Int>>()
    val dbReadyEvent = SingleLiveEvent<Void>()
    val scheduleSavedEvent = SingleLiveEvent<Void>()

    val closeEvent = SingleLiveEvent<Void>()

    val saveResultEvent = SingleLiveEvent<Pair<Boolean, Int>>()

    val loadingFlow = MutableSharedFlow<Boolean>()
    val indexFlow = MutableSharedFlow<Int>()

    val deleteRequest = SingleLiveEvent<Void>()

    /**
     * The activity's NavController, set again by each OneUIActivity.onCreate.
     */
    lateinit var navigator: NavController

    val selectedFocuses get() = schedules
    val themeChanged get() = indexFlow
    val refreshEvent get() = loadingFlow
    val resetFlow get() = loadingFlow
    val saveClickEvent get() = scheduleSavedEvent
    val saveEvent get() = scheduleSavedEvent
    val navigateUpEvent get() = dbReadyEvent
    val backEvent get() = dbReadyEvent
    val saveResult get() = saveResultEvent
    val navigateBackRequest get() = closeEvent

    /**
     * Skips the schedule with excludedFocusId so a schedule being saved is never checked against its
     * own stored entries.
     */
    private fun buildFocusItems(excludedFocusId: Int): List<ScheduleEntry> {
        val list = ArrayList<ScheduleEntry>()
        val data = DaoProvider.instance.focusSyncer.getAll()
        val engaged = data.filter {
            it.id != excludedFocusId && it.enabled == 1
        }
        engaged.forEach {
            list.addAll(ScheduleUtils.instance.createEntriesForFocus(it))
        }
        return list
    }

    /**
     * Inserts two rows; dbReadyEvent is not emitted here.
     */
    fun createDataBase() {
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

            // Disabled schedules skip the overlap check and are always saved.
            if (focus.enabled == 1){
                val entries = buildFocusItems(excludedFocusId = focus.id)
                val newItems = ScheduleUtils.instance.createEntriesForFocus(focus)
                val result = ScheduleUtils.instance.findOverlapping(entries, newItems)
                // On overlap nothing is written, and the Int from findOverlapping goes to the
                // Activity with false.
                if (result.first) {
                    saveResultEvent.postValue(Pair(false, result.second))
                    return@launch
                }
            }
            val dao = DaoProvider.instance.focusSyncer
            // Only start, end, repeat days and enabled are written; the row is matched by id.
            dao.update(
                id = focus.id,
                start = focus.scheduleStart,
                end = focus.scheduleEnd,
                repeat = focus.scheduleRepeat,
                enabled = focus.enabled
            )

            saveResultEvent.postValue(Pair(true, 0))
        }
    }

}
