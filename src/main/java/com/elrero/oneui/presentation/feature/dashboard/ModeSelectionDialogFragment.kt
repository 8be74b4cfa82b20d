package com.elrero.oneui.presentation.feature.dashboard

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.entity.ScheduleEntity
import app.focus.DaoProvider
import app.focus.ModeIds
import app.focus.FocusHelper
import app.ui.binding.FragmentChooseFocusDialogBinding
import app.ui.binding.RowModeSelectionBinding
import adapter.SelectionAdapter
import com.elrero.oneui.presentation.feature.ActivityViewModel
import base.BaseBindingDialogFragment
import kotlinx.coroutines.launch

/**
 * Receives the display name of the picked mode, only after its schedule row is inserted. The
 * default gives the no-argument constructor that the fragment manager rebuilds the dialog with.
 */
class ModeSelectionDialogFragment(
    val onCallback: (String) -> Unit = {}
) : BaseBindingDialogFragment<FragmentChooseFocusDialogBinding>(FragmentChooseFocusDialogBinding::inflate) {
    val viewModel: ActivityViewModel by activityViewModels()
    val adapter: SelectionAdapter<Int> by lazy {
        SelectionAdapter(
            inflater = listOf(RowModeSelectionBinding::inflate),
            defaultSelected = { 0 },
            getSelectionState = { oldItem, newItem ->
                val isSame = oldItem == newItem
                isSame to isSame
            },
            onBindView = { holderBinding, item, position ->
                val binding = holderBinding as RowModeSelectionBinding
                val modeName = FocusHelper.getModeName(requireContext(), item)

                holderBinding.title.text = modeName
                binding.icon.setImageResource(FocusHelper.getModeIcon(item))

                binding.modeSelection.setOnClickListener { onModeClicked(item, modeName) }
            }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read once when the view is created; later changes to selectedFocuses do not update the
        // list.
        val addedModes = viewModel.selectedFocuses.value
        binding.recyclerView.adapter = adapter
        // Offer only the modes that are not set up yet
        val items = ModeIds.instance.modeIds.filter {
            // A mode already in selectedFocuses is left out; with null or empty selectedFocuses every
            // mode is offered.
            val isExistingFocus = !addedModes.isNullOrEmpty() && addedModes.contains(it)
            !isExistingFocus
        }
        // If every mode is already set up, nothing is submitted.
        if (items.isNotEmpty()) {
            adapter.submitItems(
                items = items.toList()
            )
        }
        binding.modeSelectionCancel.setOnClickListener(::onCancelClick)
    }

    private fun onCancelClick(view: View?) {
        dismiss()
    }

    private fun onModeClicked(
        mode: Int,
        modeName: String
    ) {
        // Tied to the view lifecycle: if the view is destroyed during the insert, the callback and
        // dismiss are skipped.
        viewLifecycleOwner.lifecycleScope.launch {
            val schedule = ScheduleEntity(mode)
            DaoProvider.instance.scheduleRepository.insert(schedule)
            onCallback.invoke(modeName)
            dismiss()
        }
    }
}
