package app.dashboard.choose

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.entity.AllowAppEntity
import app.entity.AutoAppEntity
import app.focus.DaoProvider
import app.focus.app
import app.focus.ioDispatcher
import app.util2.ContextUtils
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import livedata.SingleLiveEvent
import model.AppItem

/**
 * 选择黑白名单的ViewModel
 */
internal class ChooseAppsViewModel : ViewModel() {
    // 已选择的列表刷新Trigger
    val refreshTrigger = SingleLiveEvent<Void>()

    /**
     * 读取已选择的，再从所有中排除，再读取信息
     */
    fun getInstalledApps(focusId: Int): LiveData<List<AppItem>> {
        // Only packages already saved under this focus are excluded, so apps saved under another
        // focus still appear. flatMapLatest drops the previous installed-apps collection whenever
        // the selection changes, so the filter always uses the latest selection. The icon of every
        // remaining app is loaded again on each emission; flowOn keeps that upstream work on
        // ioDispatcher.
        return DaoProvider.instance.allowedAppRepository.observeApps(focusId)
            .map { entities -> entities.map { it.pkID } }
            .flatMapLatest { selectedPkIds ->
                DaoProvider.instance.allowedAppRepository.installedApps
                    .map { apps -> apps.filter { !selectedPkIds.contains(it.first) } }
                    .map { apps ->
                        apps.map { AppItem(it.first, it.second, ContextUtils.getAppIcon(app, it.first), false) }
                    }
            }
            .flowOn(ioDispatcher)
            .asLiveData()
    }

    /**
     * 自动化的规则，读取已添加的，再从所有中排除，再读取信息
     */
    fun getInstallAppForAutomation(): LiveData<List<AppItem>> {
        // Only enabled automation entries are excluded, so an app whose entry is not enabled is
        // listed again.
        return DaoProvider.instance.autoAppRepository.observeEnabled()
            .map { entities -> entities.map { it.pkID } }
            .flatMapLatest { selectedPkIds ->
                DaoProvider.instance.allowedAppRepository.installedApps
                    .map { apps -> apps.filter { !selectedPkIds.contains(it.first) } }
                    .map { apps ->
                        apps.map { AppItem(it.first, it.second, ContextUtils.getAppIcon(app, it.first), false) }
                    }
            }
            .flowOn(ioDispatcher)
            .asLiveData()
    }

    /**
     * 保存已选择的
     */
    fun saveChooseApps(list: List<AppItem>, focusId: Int) {
        viewModelScope.launch(ioDispatcher) {
            DaoProvider.instance.allowedAppRepository.insertApps(list.map {
                AllowAppEntity(it.packageName, focusId)
            })
            // Reached only after insertApps returns, so refreshTrigger is touched once the rows
            // are written.
            refreshTrigger.clearValue()
        }
    }

    /**
     * 选择添加一个自动化规则，入库
     */
    fun saveChooseUsingApps(pkId: String, focusId: Int) {
        viewModelScope.launch(ioDispatcher) {
            DaoProvider.instance.autoAppRepository.insertApp(AutoAppEntity(pkId, focusId, 1))
            refreshTrigger.clearValue()
        }
    }
}
