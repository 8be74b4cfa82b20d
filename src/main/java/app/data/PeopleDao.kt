package app.data

import app.entity.PersonEntity
import kotlinx.coroutines.flow.Flow

/**
 * Contacts allowed to reach the user during a focus, one row per contact and focus.
 */
interface PeopleDao {

    fun observePeople(focus: Int): Flow<List<PersonEntity>>

    suspend fun insertPeople(people: List<PersonEntity>)

    suspend fun deleteByFocus(focus: Int)

    suspend fun deletePerson(contactId: String, focus: Int)

    suspend fun clearAll()
}
