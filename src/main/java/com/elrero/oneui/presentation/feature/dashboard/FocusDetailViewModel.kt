/*
 * Turns one focus's stored contacts, allowed apps, auto apps and schedule into LiveData for the
 * detail screen, and deletes or updates that focus. Each getter maps a DAO flow, runs that mapping
 * on ioDispatcher and converts the result with asLiveData, so the data is collected only while the
 * LiveData has active observers. Writes run in viewModelScope on Dispatchers.IO, so they are
 * cancelled when the ViewModel is cleared.
 */
package com.elrero.oneui.presentation.feature.dashboard

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.focus.DaoProvider
import app.focus.getApp
import app.focus.ioDispatcher
import app.entity.ScheduleEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import livedata.SingleLiveEvent
import model.AppItem
import model.ContactItem
import app.util2.ContextUtils

class FocusDetailViewModel : ViewModel() {
    private val finishEvent = SingleLiveEvent<Void>()

    /**
     * The id selects the focus whose people are observed, and every contact is built with its flag
     * set to false.
     */
    fun getPeopleByFocus(id: Int): LiveData<List<ContactItem>> {
        // Each emission from the DAO is remapped into a new list of ContactItem.
        return DaoProvider.instance.peopleDao.observePeople(id).map { people ->
            people.map {
                val name = it.name
                ContactItem(it.contactId, name, false)
            }
        }.flowOn(ioDispatcher).asLiveData()
    }

    fun getFinishEvent(): SingleLiveEvent<Void> {
        return this.finishEvent
    }

    /**
     * App name and icon are looked up per package on every emission; flowOn(ioDispatcher) moves that
     * lookup off the collector's context.
     */
    fun getAllowedApp(focusId: Int): LiveData<List<AppItem>> {
        return DaoProvider.instance.allowedAppRepository.observeApps(focusId).map { apps ->
            apps.map { app ->
                AppItem(
                    app.pkID,
                    ContextUtils.getAppName(getApp(), app.pkID),
                    ContextUtils.getAppIcon(getApp(), app.pkID),
                    false
                )
            }
        }.flowOn(ioDispatcher).asLiveData()
    }

    fun getUsingApp(focusId: Int): LiveData<List<AppItem>> {
        // Unlike getAllowedApp, the last AppItem argument comes from the stored status: status 1
        // gives true, and any other value, such as 0, gives false.
        return DaoProvider.instance.autoAppRepository.observeForFocus(focusId).map { apps ->
            apps.map { app ->
                AppItem(
                    app.pkID,
                    ContextUtils.getAppName(getApp(), app.pkID),
                    ContextUtils.getAppIcon(getApp(), app.pkID),
                    app.status == 1
                )
            }
        }.flowOn(ioDispatcher).asLiveData()
    }

    fun getFocus(focusId: Int): LiveData<ScheduleEntity?> {
        // The entity, or null, is passed through unmapped, and no flowOn is applied.
        return DaoProvider.instance.modeRepository.observeFocus(focusId).asLiveData()
    }

    fun deleteFocus(id: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            // Remove the focus first, then everything that belongs to it
            DaoProvider.instance.modeRepository.deleteFocus(id)
            DaoProvider.instance.autoAppRepository.removeByFocus(id)
            DaoProvider.instance.allowedAppRepository.removeByFocus(id)
            DaoProvider.instance.peopleDao.deleteByFocus(id)
            // This line runs only after all four removals have returned, because the calls run in
            // sequence inside one coroutine.
            getFinishEvent().clearValue()
        }
    }

    fun updateFocus(focusEntity: ScheduleEntity) {
        viewModelScope.launch(Dispatchers.IO) {
            // Only the entity's status and id are passed to sync, not the whole entity.
            DaoProvider.instance.modeRepository.sync(focusEntity.status, focusEntity.id)
        }
    }
}
