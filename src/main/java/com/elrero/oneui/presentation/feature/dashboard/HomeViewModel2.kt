/*
 * Exposes dashboard state as flows read from the repositories behind DaoProvider.instance:
 * schedules mapped to focus items, today's notification and call statistics, and today's focus
 * time summed per focus id. turnOffFocus sets the current schedule's state to off on the IO
 * dispatcher, then signals completion through a single-shot event.
 */
package com.elrero.oneui.presentation.feature.dashboard

import livedata.SingleLiveEvent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.focus.DaoProvider
import app.focus.FocusHelper
import app.focus.enableFocusID
import app.focus.ioDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import model.FocusItem
import app.util2.TimeUtil
import java.util.TreeMap

class HomeViewModel2 : ViewModel() {

    val focusTurnedOff = SingleLiveEvent<Boolean>()
    /**
     * An item's last flag is true when its schedule has status 1, or when no schedule has status
     * 1; statuses [0,1,0] give [false,true,false], and [0,0] give [true,true].
     */
    val dashboardItems = DaoProvider.instance.scheduleRepository.getSchedules().map { list ->
        val active = list.any { it.status == 1 }
        list.map {
            FocusItem(
                it.id,
                it.status,
                FocusHelper.getModeIcon(it.id),
                it.status == 1 || !active
            )
        }
    }.flowOn(ioDispatcher)

    /**
     * startOfToday is read once, when the view model is created, so these queries keep that day's
     * bound for as long as the view model lives.
     */
    val notificationStatistics =
        DaoProvider.instance.statsRepository.getNotificationStatistics(TimeUtil.INSTANCE.startOfToday)

    val callStatistics =
        DaoProvider.instance.historyRepository.getCallStatistics(TimeUtil.INSTANCE.startOfToday)

    /**
     * Emits a formatted total and per-focus totals sorted by focus id; sessions for focus 2 from
     * 1000 to 4000 and from 5000 to 6000 give 4000 ms in total and {2=4000}.
     */
    val usageStats = DaoProvider.instance.focusSessionDao.getFocusSessions(TimeUtil.INSTANCE.startOfToday).map { list ->
        var durationMs = 0L
        var sessionMs: Long
        val durationByFocus = TreeMap<Int, Long>()
        for (i in list.indices) {
            sessionMs = if (list[i].endTime > 0) {
                list[i].endTime.minus(list[i].startTime)
            } else {
                // An unfinished last session counts up to now while a focus is enabled
                if (i == list.size - 1 && enableFocusID >= 0) {
                    System.currentTimeMillis() - list[i].startTime
                } else {
                    // Earlier sessions without an end time add nothing, as does the last one when
                    // no focus is enabled.
                    0
                }
            }
            if (durationByFocus.containsKey(list[i].focusId)) {
                durationByFocus[list[i].focusId] = durationByFocus[list[i].focusId]!!.plus(sessionMs)
            } else {
                durationByFocus[list[i].focusId] = sessionMs
            }
            durationMs += sessionMs
        }
        // Two equal placeholder entries when there are no sessions
        if (durationByFocus.isEmpty()) {
            for (i in 0..1)
                durationByFocus[i] = 1
        }
        Pair(TimeUtil.INSTANCE.formatDuration(durationMs), durationByFocus)
    }

    fun turnOffFocus() {
        viewModelScope.launch(Dispatchers.IO) {
            // With no current schedule the id is -1, so no update runs, but focusTurnedOff is still
            // posted.
            val currentFocusId = DaoProvider.instance.scheduleRepository.getCurrentSchedule()?.id ?: -1
            if (currentFocusId >= 0)
                DaoProvider.instance.scheduleRepository.updateFocusState(0, currentFocusId)
            focusTurnedOff.postValue(true)
        }

    }
}
