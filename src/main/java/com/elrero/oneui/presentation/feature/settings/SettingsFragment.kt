/*
 * Runs the settings screen by wiring each row of its bound layout to a click handler. Handlers
 * either open external pages or intents through Context extensions, show a ConfirmDialog or
 * RadioDialog whose callbacks call the view model, or show a toast. onDataReady collects two
 * view-model flows while the fragment is started, showing a toast on deletes and forwarding
 * refresh triggers to sharedViewModel. The theme picker persists themeValue and emits the change
 * on sharedViewModel.
 */
package com.elrero.oneui.presentation.feature.settings

import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import base.BaseBindingFragment
import com.elrero.focusios.R
import app.ui.binding.SettingsFragmentBinding as FragmentSettingsBinding
import app.dialog.ConfirmDialog
import app.util2.ContextUtils.showToast
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import model.ThemeOption
import radio.RadioDialog
import app.focus.themeValue
import app.focus.openDeveloperPage
import app.focus.openStorePage
import app.focus.sendFeedbackEmail
import app.focus.openPrivacyPolicy
import app.focus.shareApp
import com.elrero.oneui.presentation.feature.about.AboutViewModel

class SettingsFragment : BaseBindingFragment<FragmentSettingsBinding>(
    FragmentSettingsBinding::inflate
) {

    /**
     * AboutViewModel supplies clearModes, clearStatistics and the deleteSuccess and refreshTrigger
     * flows used below.
     */
    val viewModel: AboutViewModel by viewModels()

    override fun setUpViews() {
        setupToolbar(binding.appBarDetail.toolbar)
        // themeValue is used directly as an index into R.array.themes, so it must lie within that
        // array's bounds; a stored 1 shows the second entry.
        binding.themeValue.text = resources.getStringArray(R.array.themes)[themeValue]
    }

    override fun onUserAction() {
        // The handlers are method references taking the clicked View, which none of them reads.
        binding.pageLayout.setOnClickListener(this::openDeveloperPage)
        binding.feedbackLayout.setOnClickListener(this::sendFeedback)
        binding.resetLayout.setOnClickListener(this::confirmClearModes)
        binding.problemLayout.setOnClickListener(this::showProblemInfo)
        binding.themeLayout.setOnClickListener(this::showThemePicker)
        binding.languageLayout.setOnClickListener(this::showComingSoon)
        binding.clearStatisticLayout.setOnClickListener(this::confirmClearStatistics)
        binding.reviewLayout.setOnClickListener(this::rateApp)
        binding.shareLayout.setOnClickListener(this::shareApp)
        binding.privacyLayout.setOnClickListener(this::openPrivacyPolicy)
    }

    override fun onDataReady() {
        launchWhenStarted {
            // The emitted value is ignored, and each emission produces one toast.
            viewModel.deleteSuccess.collectLatest {
                showToast(requireContext(), getString(R.string.delete_successfully))
            }
        }

        launchWhenStarted {
            viewModel.refreshTrigger.collectLatest {
                // Every refresh trigger is relayed to the shared view model's resetFlow as true.
                sharedViewModel.resetFlow.emit(true)
            }
        }
    }

    private fun openPrivacyPolicy(view: View) {
        requireContext().openPrivacyPolicy()
    }

    private fun sendFeedback(view: View) {
        requireContext().sendFeedbackEmail()
    }

    private fun openDeveloperPage(view: View) {
        requireContext().openDeveloperPage()
    }

    private fun confirmClearModes(view: View) {
        // The callback acts only when confirm is true, so dismissing or declining leaves modes
        // untouched.
        ConfirmDialog.newInstance(
            getString(R.string.clear_modes),
            getString(R.string.clear_modes_sum),
            "",
            ""
        ) { confirm: Boolean ->
            if (confirm) {
                viewModel.clearModes()
            }
        }.show(childFragmentManager, "ConfirmDialog")
    }

    private fun showProblemInfo(view: View) {
        // This dialog is informational only: its callback ignores the result, and it passes null
        // as its last argument where the clear dialogs pass an empty string.
        ConfirmDialog.newInstance(
            getString(R.string.dear_friends),
            getString(R.string.problem_sum),
            "",
            null
        ) { _ -> }.show(childFragmentManager, "ConfirmDialog")
    }

    private fun showThemePicker(view: View) {
        val themes = resources.getStringArray(R.array.themes)
        // Each option's index is its position in R.array.themes, the same number themeValue
        // stores and reads back; picking the third entry stores 2.
        val options = themes.mapIndexed { index, s -> ThemeOption(s, index) }

        // The current themeValue is passed as selectedValue so the dialog opens with the stored
        // theme checked.
        RadioDialog.newInstance(
            title = getString(R.string.theme),
            items = options,
            selectedValue = themeValue
        ) { selected ->
            sharedViewModel.viewModelScope.launch {
                // Saved before emitting, so a later read of themeValue, as in setUpViews or the
                // picker's checked item, returns the new index.
                themeValue = selected.index
                sharedViewModel.themeChanged.emit(selected.index)
                // The label is updated from the chosen option's name, which matches what
                // setUpViews would look up for the same index.
                binding.themeValue.text = selected.name
            }
        }.show(childFragmentManager, "GroupRadioDialog")
    }

    private fun showComingSoon(view: View) {
        // The language row has no picker and only shows the coming-soon toast.
        requireContext().showToast(R.string.coming_soon)
    }

    private fun confirmClearStatistics(view: View) {
        ConfirmDialog.newInstance(
            getString(R.string.clear_statistic),
            getString(R.string.clear_statistic_sum),
            "",
            ""
        ) { confirm: Boolean ->
            if (confirm) {
                viewModel.clearStatistics()
            }
        }.show(childFragmentManager, "ConfirmDialog")
    }

    private fun rateApp(view: View) {
        // The store page is opened for this app's own package name.
        requireContext().openStorePage(requireContext().packageName)
    }

    private fun shareApp(view: View) {
        requireContext().shareApp()
    }
}
