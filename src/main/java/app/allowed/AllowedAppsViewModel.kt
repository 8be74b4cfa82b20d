/*
 * Turns one focus's stored allowed-app rows into AppItems with a display name and an icon looked
 * up by package. removeAll deletes them in a coroutine tied to the view model.
 */
package app.allowed

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.focus.DaoProvider
import app.focus.getApp
import app.util2.ContextUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import model.AppItem

/**
 * The apps allowed for one focus, with their names and icons.
 */
class AllowedAppsViewModel : ViewModel() {

    /**
     * flowOn applies to everything upstream, including the per-package name and icon lookups, so
     * those run on the IO dispatcher. Each call builds a new LiveData.
     */
    fun getAllowedApps(focusId: Int): LiveData<List<AppItem>> =
        DaoProvider.instance.allowedAppRepository.observeApps(focusId).map { apps ->
            apps.map {
                AppItem(it.pkID, ContextUtils.getAppName(getApp(), it.pkID), ContextUtils.getAppIcon(getApp(), it.pkID), false)
            }
        }.flowOn(Dispatchers.IO).asLiveData()

    fun removeAll(focusId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            DaoProvider.instance.allowedAppRepository.removeByFocus(focusId)
        }
    }
}
