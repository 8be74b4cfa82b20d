/*
 * Supplies the disallowed-items screen with either notifications or calls, chosen by the value in
 * trigger. Setting trigger to 1 switches to the notification stream. Any other value, including
 * the initial 0, switches to call history. flatMapLatest cancels the previous source when trigger
 * changes, so only the latest choice emits.
 */
package disallowed.viewmodel

import android.util.Log
import androidx.lifecycle.ViewModel
import app.focus.DaoProvider
import app.focus.app
import app.model.DisallowedItem
import app.util2.ContextUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map

class DisallowedNotificationsViewModel : ViewModel() {

    val tag = "DisallowedNotificationsViewModel"

    val trigger = MutableStateFlow(0)
    val notifications: Flow<List<DisallowedItem>> = trigger.flatMapLatest {
        if (it == 1)
            DaoProvider.instance.statsRepository.getAllNotifications().map { items ->
                // One entry per package, only for packages that are still available
                val notificationList = mutableListOf<DisallowedItem.Notification>()
                items.forEach { item ->
                    Log.i(tag, "getNotificationsFlow : ${item.content}   ${item.title}")
                    // The first item seen for a package keeps its entry, and later items with the
                    // same pkName are skipped. The list therefore follows the order in which each
                    // package first appears in the repository's list.
                    val notification =
                        notificationList.find { it.pkName == item.pkName }
                    if (notification == null &&
                        ContextUtils.isPackageAvailable(app, item.pkName)
                    )
                        notificationList.add(
                            DisallowedItem.Notification(
                                duration = item.duration,
                                focus = item.focus,
                                pkName = item.pkName,
                                content = item.content,
                                title = item.title,
                                timeStamp = item.timeStamp
                            )
                        )
                }
                notificationList
            }
        else
            DaoProvider.instance.historyRepository.getAllCalls().map {
                // Calls map one-to-one, with none of the per-package merging or availability
                // filtering used for notifications.
                it.map { item ->
                    DisallowedItem.Call(
                        duration = item.duration,
                        focus = item.focus,
                        number = item.number,
                        name = item.name,
                        timeStamp = item.timeStamp
                    )
                }
            }
    }

}
