package data.repository.local

import android.annotation.SuppressLint
import android.content.Context
import android.provider.ContactsContract.Contacts
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class ContactsRepository(
    private val context: Context,
    private val defaultDispatcher: CoroutineDispatcher
) {

    /**
     * Flow que emite una lista de pares (ID, nombre) de los contactos con número de teléfono.
     * El query y el bucle se ejecutan en el dispatcher proporcionado.
     */
    val contactsFlow: Flow<ArrayList<Pair<String, String>>> = flow {
        // flowOn moves this query and loop onto defaultDispatcher, off the collector's thread.
        val contacts = queryContacts()
        emit(contacts)
    }.flowOn(defaultDispatcher)

    @SuppressLint("Range")
    private fun queryContacts(): ArrayList<Pair<String, String>> {
        val contactList = ArrayList<Pair<String, String>>()
        // Query a los contactos sin especificar columnas (toma todas las columnas por defecto)
        val phones = context.contentResolver.query(
            Contacts.CONTENT_URI,
            null,
            null,
            null,
            Contacts.DISPLAY_NAME + " ASC"
        )

        // A null cursor from the resolver throws NullPointerException here.
        phones!!.let {
            if (it.count > 0) {
                while (it.moveToNext()) {
                    // The flag is read as a string and parsed; contacts without a phone number are
                    // skipped.
                    val hasPhoneNumber = it.getString(it.getColumnIndex(Contacts.HAS_PHONE_NUMBER)).toInt()
                    if (hasPhoneNumber > 0) {
                        val id = it.getString(it.getColumnIndex(Contacts._ID))
                        val name = it.getString(it.getColumnIndex(Contacts.DISPLAY_NAME))
                        // List order follows the query's ascending sort by display name.
                        contactList.add(Pair(id, name))
                    }
                }
            }
            it.close()
        }
        return contactList
    }
}
