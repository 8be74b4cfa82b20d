/*
 * Exposes one package's stored notification statistics to the UI as LiveData, turning each row
 * into a DisallowedItem.Notification with the same fields.
 */
package disallowed.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import app.focus.DaoProvider
import app.model.DisallowedItem
import kotlinx.coroutines.flow.map

class DisallowedDetailsViewModel() : ViewModel() {

    fun getNotificationStatistic(pkName: String): LiveData<List<DisallowedItem.Notification>> {
        // The list is rebuilt on every flow emission, so observers get a fresh list whenever the
        // repository's data changes.
        return DaoProvider.instance.statsRepository.getNotificationStatistics(pkName).map {
            it.map { item ->
                DisallowedItem.Notification(
                    duration = item.duration,
                    focus = item.focus,
                    pkName = item.pkName,
                    title = item.title,
                    content = item.content,
                    timeStamp = item.timeStamp
                )
            }
        }.asLiveData()
    }

}
