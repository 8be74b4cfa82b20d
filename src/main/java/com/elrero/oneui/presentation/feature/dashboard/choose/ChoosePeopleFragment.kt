/*
 * Shows a searchable, checkable contact list for one focus id and saves the checked contacts when
 * done is tapped. Each search change is written to the view model's searchState as a
 * focus-and-query pair. The contacts flow is collected while the fragment is started and handed to
 * the adapter. setupViews sets the first query, and onStart resets it to empty, so coming back to
 * the screen clears the filter.
 */
package com.elrero.oneui.presentation.feature.dashboard.choose

import adapter.BaseListAdapter
import android.view.View
import android.widget.SearchView
import androidx.fragment.app.createViewModelLazy
import base.BaseBindingFragment
import app.ui.binding.FragmentChoosePeopleBinding
import kotlinx.coroutines.flow.collect
import model.ContactItem as Contact
import app.dashboard.choose.ChoosePeopleViewModel

class ChoosePeopleFragment :
    BaseBindingFragment<FragmentChoosePeopleBinding>(
        ChoosePeopleBindingInflater
    ) {
    /**
     * The store comes from this fragment itself, so the view model lives only as long as this
     * fragment.
     */
    val viewModel: ChoosePeopleViewModel by createViewModelLazy(
        viewModelClass = ChoosePeopleViewModel::class,
        storeProducer = ChoosePeopleViewModelStoreProvider(ChoosePeopleFragmentProvider(this))
    )
    val mAdapter: BaseListAdapter<Contact> by lazy { ChoosePeopleAdapterFactory(this) }
    /**
     * Falls back to 0 when there are no arguments, and getInt also returns 0 for a missing key.
     */
    val focusId: Int
        get() = arguments?.getInt("arg_frag_focus_id") ?: 0

    override fun onStart() {
        super.onStart()
        // Every start resets the search to this focus with an empty query.
        viewModel.searchState.value = focusId to ""
    }

    override fun onDataReady() {
        launchWhenStarted {
            viewModel.contacts.collect {
                mAdapter.submitList(it)
            }
        }
    }

    override fun setupListeners() {
        binding.appBarDetail.menuDone.setOnClickListener { onDoneClicked(it) }
    }

    override fun setupViews() {
        // header
        val toolbar = binding.appBarDetail.toolbar
        setupToolbar(toolbar)
        binding.appBarDetail.menuDone.visibility = View.VISIBLE

        // data
        binding.rvChoosePeople.adapter = mAdapter
        viewModel.searchState.value = focusId to ""

        // search
        binding.search.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(newText: String?): Boolean {
                // A null query from the SearchView is stored as an empty string, so the second
                // value of the pair is never null.
                viewModel.searchState.value = focusId to (newText ?: "")
                return true
            }

            override fun onQueryTextSubmit(query: String?): Boolean = true
        })
    }

    private fun onDoneClicked(view: View) {
        // Only rows whose checked flag is set are saved, and the row binder toggles those flags in
        // place, so currentList reflects the taps.
        viewModel.saveChoosePeople(mAdapter.currentList.filter { it.checked }, focusId)
        mainActivity.navController.navigateUp()
    }
}
