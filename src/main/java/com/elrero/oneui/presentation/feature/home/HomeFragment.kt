/*
 * Home screen that lists the user's focus modes, shows usage, notification and call statistics,
 * and starts or stops FocusService according to the global isAppEnable flag. setupViews starts the
 * service when it is enabled but not running, then attaches the adapter. onDataReady collects view
 * model flows while started, feeding the adapter and the statistic views. onResume and the toggle
 * keep the switch and the statistics visibility in step with the flag. Each submitted list is also
 * mirrored as ids into the shared view model, which the add button reads to stop at eight modes.
 */
package com.elrero.oneui.presentation.feature.home

import adapter.BindingListAdapter
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import base.BaseBindingFragment
import com.elrero.focusios.R
import app.ui.binding.HomeBinding as FragmentHomeBinding
import app.ui.binding.RowFocusBinding
import com.elrero.oneui.presentation.feature.dashboard.HomeViewModel2
import com.elrero.oneui.presentation.feature.dashboard.ModeSelectionDialogFragment
import com.elrero.oneui.presentation.worker.service.FocusService
import dagger.hilt.android.AndroidEntryPoint
import app.util2.ContextUtils.isServiceRunning
import app.util2.ContextUtils.setVisible
import app.util2.ContextUtils.showToast
import app.focus.FocusHelper
import app.focus.PieChartBinder
import app.focus.isAppEnable
import kotlinx.coroutines.flow.collectLatest
import model.FocusItem

@AndroidEntryPoint
class HomeFragment : BaseBindingFragment<FragmentHomeBinding>(FragmentHomeBinding::inflate) {

    private val viewModel: HomeViewModel2 by viewModels()

    /**
     * Uses a single row layout; the diff pair matches rows by focusId and treats them as unchanged
     * only when focusId, state and enabled all match.
     */
    private val focusAdapter: BindingListAdapter<FocusItem> by lazy {
        BindingListAdapter(
            bindingInflater = listOf(RowFocusBinding::inflate),
            viewType = { 0 },
            diffPredicates = { old, new ->
                (old.focusId == new.focusId) to (old.focusId == new.focusId && old.state == new.state && old.enabled == new.enabled)
            },
            onBind = { binding, item, pos ->
                with(binding as RowFocusBinding) {
                    row.isEnabled = item.enabled
                    // A state of 1 shows "on"; any other value shows "off".
                    summary.text = if (item.state == 1) getString(R.string.on) else getString(R.string.off)
                    val name = FocusHelper.getModeName(requireContext(), item.focusId)
                    title.text = name
                    icon.setImageResource(item.iconRes)

                    row.setOnClickListener {
                        // While the app is disabled, tapping a row does nothing.
                        if (isAppEnable) {
                            val args = Bundle().apply {
                                putInt("arg_frag_focus_id", item.focusId)
                                putString("arg_frag_label", name)
                                // The flag is true only for ids 5 and 0.
                                putBoolean("arg_frag_avoid_remove", item.focusId == 5 || item.focusId == 0)
                            }
                            this@HomeFragment.navigate(R.id.focusDetailFragment, args)
                        }
                    }
                    // The divider is hidden only on the last row; with 4 items, position 3 hides
                    // it.
                    divider.visibility = if (pos == focusAdapter.currentList.size - 1) View.GONE else View.VISIBLE
                }
            }
        )
    }

    override fun setupViews() {
        setupAppBar(binding.scrollView, binding.appTitleContainer.appTitle, binding.appBarContainer)
        // Both checks must pass, so recreating the view while the service runs does not start it
        // again.
        if (!requireContext().isServiceRunning(FocusService::class.java) && isAppEnable) {
            val intent = Intent(requireContext(), FocusService::class.java)
            requireContext().startService(intent)
        }
        binding.rvFocus.adapter = focusAdapter
    }

    override fun setupClickListeners() {
        binding.addFocusMode.setOnClickListener { onAddFocusClick(it) }
        binding.notificationLayout.setOnClickListener { openDisallowedNotifications(it) }
        binding.incomingCallsLayout.setOnClickListener { openDisallowedCalls(it) }
        binding.turnOnLayout.setOnClickListener { onServiceToggleClick(it) }

    }

    override fun onDataReady() {
        // Every emission stops the service, whatever its value.
        viewModel.focusTurnedOff.observe(viewLifecycleOwner) { stopFocusService(it) }
        // collectLatest cancels an unfinished block when a newer value arrives; each value pairs
        // the total-duration text with the list drawn in the pie chart.
        launchWhenStarted { viewModel.usageStats.collectLatest { (duration, list) ->
            binding.totalTime.text = duration
            PieChartBinder.instance.populatePieChart(requireContext(), binding.pieChart, list)
        } }

        // Only the size of the list is shown.
        launchWhenStarted { viewModel.notificationStatistics.collectLatest { binding.noValue.text = it.size.toString() } }
        launchWhenStarted {
            viewModel.dashboardItems .collectLatest{ submitFocusList(it) }
        }
        launchWhenStarted { viewModel.callStatistics.collectLatest { binding.callsValue.text = it.size.toString() } }
    }

    override fun onResume() {
        super.onResume()
        // The flag is read again on every resume, so the switch and statistics match its current
        // value when the screen returns.
        val appState = isAppEnable
        binding.turnOnSwitch.isChecked = appState
        setStatisticsVisible(appState)
    }

    private fun stopFocusService(state: Boolean) {
        val intent = Intent(requireContext() , FocusService::class.java)
        requireContext().stopService(intent)
    }


    private fun onAddFocusClick(view: View) {
        // Before any list is submitted the value is null, the comparison is false, and the dialog
        // opens.
        if (sharedViewModel.selectedFocuses.value?.size == 8){
            requireContext().showToast(R.string.you_added_all_focuses)
            return
        }
        showModeSelectionDialog()
    }

    private fun openDisallowedNotifications(view: View) {
        // Type 1 is for notifications and type 0 is for calls; both open the same destination.
        val args = Bundle().apply { putInt("arg_frag_type" , 1) }
        navigate(R.id.disallowedNotificationsFragment ,args )
    }

    private fun openDisallowedCalls(view: View) {
        val args = Bundle().apply { putInt("arg_frag_type" , 0) }
        navigate(R.id.disallowedNotificationsFragment ,args )
    }

    private fun onServiceToggleClick(view: View) {
        val appState = isAppEnable
        // The flag flips first. Enabling starts the service directly, while disabling goes through
        // turnOffFocus, and the stop comes from the focusTurnedOff observer.
        isAppEnable = !appState
        binding.turnOnSwitch.isChecked = !appState
        if (!appState){
            val intent = Intent(requireContext() , FocusService::class.java)
            requireContext().startService(intent)
        }else {
            viewModel.turnOffFocus()
        }
        setStatisticsVisible(!appState)
    }

    /**
     * Show mode selection dialog
     */
    private fun showModeSelectionDialog() {
            val dialog = ModeSelectionDialogFragment {
            }
            dialog.show(parentFragmentManager, "ModeSelectionDialogFragment")
        }

    private fun submitFocusList(list: List<FocusItem>) {
        // The ids are stored before the adapter update, so the add-button limit sees the current
        // count.
        sharedViewModel.selectedFocuses.value  = list.map { it.focusId }
        focusAdapter.submitList(list)
    }

    private fun setStatisticsVisible(visible : Boolean) {
        // All three statistic sections are always shown or hidden together.
        binding.statisticLayout.setVisible(visible)
        binding.focusLayout.setVisible(visible)
        binding.statisticValueLayout.setVisible(visible)
    }
}
