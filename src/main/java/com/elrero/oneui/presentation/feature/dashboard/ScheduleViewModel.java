/*
 * getSchedule turns the repository's flow for a focus id into LiveData and runs the flow on the IO
 * dispatcher. Each call builds a new LiveData, and asLiveData collects the flow only while it has
 * active observers.
 */
package com.elrero.oneui.presentation.feature.dashboard;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import app.entity.ScheduleEntity;

import kotlinx.coroutines.flow.FlowKt;

import app.focus.AppSettingsKt;
import app.focus.DaoProvider;

public final class ScheduleViewModel extends ViewModel {
    
    public ScheduleViewModel() {
    }
    
    public final LiveData<ScheduleEntity> getSchedule(int focusId) {
        return FlowLiveDataConversions.asLiveData(
                FlowKt.flowOn(DaoProvider.instance.getScheduleRepository().getScheduleByFocusId(focusId), AppSettingsKt.getIoDispatcher()));
    }
}
