package com.elrero.oneui.presentation.feature

import androidx.lifecycle.ViewModel
import androidx.lifecycle.d0_2
import androidx.lifecycle.viewModelScope
import app.entity.ScheduleEntity
import app.entry.FocusEntry
import app.focus.DaoProvider
import app.focus.ScheduleUtils
import app.focus.ioScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import livedata.SingleLiveEvent
import sa.c1_2

class ActivityViewModel: ViewModel() {
    val schedules = d0_2<List<Int>>()
    val dbReadyEvent = SingleLiveEvent<Void>()
    val scheduleSavedEvent = SingleLiveEvent<Void>()

    val closeEvent = SingleLiveEvent<Void>()

    val saveResultEvent = SingleLiveEvent<Pair<Boolean, Int>>()

    val loadingFlow = MutableSharedFlow<Boolean>()
    val indexFlow = MutableSharedFlow<Int>()

    /**
     * Skips the schedule with ignoreGroupId so a schedule being saved is never checked against its
     * own stored entries.
     */
    private fun buildFocusItems(ignoreGroupId: Int): List<FocusEntry> {
        val list = ArrayList<FocusEntry>()
        val data = DaoProvider.daoE.getAll()
        val engaged = data.filter {
            it.id != ignoreGroupId && it.enabled == 1
        }
        engaged.forEach {
            val itemList = ScheduleUtils.createEntriesForFocus(it)
            list.addAll(itemList)
        }
        return list
    }

    /**
     * Inserts two rows; dbReadyEvent is not emitted here.
     */
    fun createDataBase() {
        viewModelScope.launch(c1_2.b()) {
            val dao = DaoProvider.daoE
            dao.insert(
                ScheduleEntity(0)
            )
            dao.insert(
                ScheduleEntity(5)
            )
        }

    }

    fun saveSchedule(focus: ScheduleEntity) {
        viewModelScope.launch(ioScope) {

            // Disabled schedules skip the overlap check and are always saved.
            if (focus.enabled == 1){
                val entries = buildFocusItems(ignoreGroupId = focus.id)
                val newItems = ScheduleUtils.createEntriesForFocus(focus)
                val result = ScheduleUtils.findOverlapping(entries, newItems)
                // On overlap nothing is written, and the Int from findOverlapping goes to the
                // Activity with false.
                if (result.first) {
                    // Jest overlap -> event do Activity
                    saveResultEvent.l(Pair(false, result.second))
                    return@launch
                }
            }
            val dao = DaoProvider.daoE
            // Only start, end, repeat days and enabled are written; the row is matched by id.
            dao.update(
                id = focus.id,
                start = focus.scheduleStart,
                end = focus.scheduleEnd,
                weekday = focus.scheduleRepeat,
                every = focus.enabled
            )

            // Sukces -> event do Activity

            saveResultEvent.l(Pair(true, 0))
        }
    }

}
