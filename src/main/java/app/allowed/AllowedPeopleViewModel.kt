/*
 * Both reads expose one focus's stored rows as LiveData. Writes run on the IO dispatcher inside
 * viewModelScope.
 */
package app.allowed

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.entity.ScheduleEntity
import app.focus.DaoProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import model.ContactItem

/**
 * The people allowed for one focus and the focus's calls setting; removePerson acts on the focus
 * last listed.
 */
class AllowedPeopleViewModel : ViewModel() {
    /**
     * This is set only by getAllowedNumbers and stays 0 until that method is called.
     */
    private var focusId = 0

    fun getAllowedNumbers(focusId: Int): LiveData<List<ContactItem>> {
        this.focusId = focusId
        return DaoProvider.instance.peopleDao.observePeople(focusId).map { people ->
            people.map { ContactItem(it.contactId, it.name, false) }
        }.asLiveData()
    }

    fun getAllowedCalls(focusId: Int): LiveData<ScheduleEntity?> =
        DaoProvider.instance.modeRepository.observeFocus(focusId).asLiveData()

    fun removeAll(focusId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            DaoProvider.instance.peopleDao.deleteByFocus(focusId)
        }
    }

    /**
     * This deletes from whichever focus getAllowedNumbers last saw. Call that method first, or the
     * delete targets focus 0.
     */
    fun removePerson(id: String) {
        viewModelScope.launch(Dispatchers.IO) {
            DaoProvider.instance.peopleDao.deletePerson(id, focusId)
        }
    }
}
