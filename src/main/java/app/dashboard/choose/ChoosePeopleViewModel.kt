/*
 * Turns a search state of focus and text into a live list of contacts for a picker, and saves the
 * picked contacts. For the current focus, people are observed and reduced to contact ids. Those
 * ids and the lowercased text then filter the repository's contact pairs, and the remaining pairs
 * become unchecked ContactItem rows. Saving stores the picked contacts as people of a focus on the
 * IO dispatcher, then clears the navigation event.
 */
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package app.dashboard.choose

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.entity.PersonEntity
import app.focus.DaoProvider
import app.focus.ioDispatcher
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import livedata.SingleLiveEvent
import model.ContactItem

class ChoosePeopleViewModel : ViewModel() {
    val tag = ChooseAppsViewModel::class.simpleName
    val navigateEvent = SingleLiveEvent<Void>()
    /**
     * First is the focus id and second is the raw search text; the initial (0, "") matches every
     * contact not yet stored for focus 0.
     */
    val searchState = MutableStateFlow(Pair(0, ""))
    @OptIn(ExperimentalCoroutinesApi::class, FlowPreview::class)
    val contacts: Flow<List<ContactItem>> = searchState.transformLatest { (focus, word) ->
            val lowerWord = word.lowercase(Locale.ROOT)
            Log.i(tag, "allContactsWord work = $lowerWord  focus =$focus ")
        // transformLatest cancels this pipeline whenever searchState changes, so results for old
        // text are not emitted after newer ones; flatMapConcat collects the whole inner search
        // before taking the next id list.
        emitAll(ContactIdMappingFlow(DaoProvider.instance.peopleDao.observePeople(focus)).flatMapConcat {
            AllContactsSearch(lowerWord).invoke(it)
        })
    }.flowOn(ioDispatcher)

    /**
     * Wraps the people flow, emitting one list of contact ids per upstream list in the same order.
     */
    class ContactIdMappingFlow(private val upstream: Flow<List<PersonEntity>>) :
        Flow<List<String>> {
        override suspend fun collect(collector: FlowCollector<List<String>>) {
            upstream.collect(ContactIdMappingCollector(collector))
        }

        class ContactIdMappingCollector(private val downstream: FlowCollector<List<String>>) :
            FlowCollector<List<PersonEntity>> {
            override suspend fun emit(value: List<PersonEntity>) {
                val mapping = value.map { it.contactId }
                downstream.emit(mapping)
            }
        }
    }

    class AllContactsSearch(private val word: String) {
        /**
         * Only builds the chain without collecting; wrapping FilterContactsFlow in
         * ContactsMappingFlow means filtering runs before mapping.
         */
        @ExperimentalCoroutinesApi
        suspend operator fun invoke(chosenIds: List<String>) = ContactsMappingFlow(FilterContactsFlow(DaoProvider.instance.contactsRepository.contactsFlow, chosenIds, word))

        /**
         * In each pair, first is compared against contact ids and second is the name matched
         * against word.
         */
        class FilterContactsFlow(private val upstream: Flow<List<Pair<String, String>>>,
                                 private val chosenIds: List<String>,
                                 private val word: String
        ) : Flow<List<Pair<String, String>>> {
            override suspend fun collect(collector: FlowCollector<List<Pair<String, String>>>) {
                upstream.collect(FilterContactsCollector(collector, chosenIds, word))
            }

            class FilterContactsCollector(private val downstream: FlowCollector<List<Pair<String, String>>>,
                                          private val chosenIds: List<String>,
                                          private val word: String
            ) : FlowCollector<List<Pair<String, String>>> {
                // Keeps contacts not chosen yet whose name contains the search word
                override suspend fun emit(value: List<Pair<String, String>>) {
                    val filterContacts = mutableListOf<Pair<String, String>>()
                    for (pair in value) {
                        // Example: with chosenIds ["a"], word "an" and contacts (a, Ann), (b,
                        // Dan), (c, Bob), only (b, Dan) is kept.
                        val notChosen = !chosenIds.contains(pair.first)
                        // Only the name is lowercased here, so word must already be lowercase, as
                        // the caller passes lowerWord.
                        val matchesWord =
                            if (word != "") pair.second.lowercase(Locale.ROOT)
                                .contains(word) else true
                        if (notChosen && matchesWord) filterContacts.add(pair)
                    }
                    downstream.emit(filterContacts)
                }
            }
        }

        class ContactsMappingFlow(private val upstream: Flow<List<Pair<String, String>>>) :
            Flow<List<ContactItem>> {
            override suspend fun collect(collector: FlowCollector<List<ContactItem>>) {
                upstream.collect(ContactsMappingCollector(collector))
            }

            class ContactsMappingCollector(private val downstream: FlowCollector<List<ContactItem>>) :
                FlowCollector<List<Pair<String, String>>> {
                override suspend fun emit(value: List<Pair<String, String>>) {
                    // Every row starts unchecked, since chosen contacts were filtered out above.
                    val mapping = value.map { ContactItem(it.first, it.second, false) }
                    downstream.emit(mapping)
                }
            }
        }
    }

    fun saveChoosePeople(list: List<ContactItem>, focus: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            // An empty pick skips the insert, but the event below is still cleared.
            if (list.isNotEmpty()) {
                DaoProvider.instance.peopleDao.insertPeople(list.map { PersonEntity(it.contactId, it.name, focus) })
            }
            // Runs after the insert finishes in the same IO coroutine.
            navigateEvent.clearValue()
        }
    }
}
