/*
 * Drives the About screen: it shows the version and current theme label, and turns each row tap
 * into a dialog, a listener call or a Context extension call. Destructive actions pass through a
 * ConfirmDialog and reach AboutViewModel only on a true result. The view model's event flows then
 * come back as a toast for deleted statistics and as an emit on sharedViewModel.resetFlow for
 * reset configurations. The theme index themeValue is shared state, read when the label is drawn
 * and rewritten, together with listener.saveTheme, when a new theme is picked.
 */
package com.elrero.oneui.presentation.feature.about

import androidx.fragment.app.viewModels
import common.AboutListener
import com.elrero.focusios.R
import app.ui.binding.FragmentAboutBinding
import app.dialog.ConfirmDialog
import app.util2.ContextUtils.showToast
import kotlinx.coroutines.flow.collectLatest
import model.ThemeOption
import radio.RadioDialog
import app.focus.themeValue
import app.focus.openDeveloperPage
import app.focus.openPrivacyPolicy
import app.focus.openStorePage
import app.focus.sendFeedbackEmail
import app.focus.shareApp

class AboutFragment :
    AboutBaseFragment<FragmentAboutBinding>(
        FragmentAboutBinding::inflate
    ) {
    /**
     * Obtained through viewModels(), so it is scoped to this fragment rather than to its host.
     */
    private val viewModel: AboutViewModel by viewModels()

    /**
     * Must be assigned before onViewReady runs, since reading a lateinit property earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listener: AboutListener
    override fun onViewReady() {
        listener.initialize()
        val toolbar = binding.appBarLayout.toolbar
        setupToolbar(toolbar)

        // themeValue indexes the themes array, so it must lie in 0 until the array size;
        // themeValue 1 shows the second entry.
        binding.themeValue.text = resources.getStringArray(R.array.themes)[themeValue]
    }

    override fun onDataReady() {
        // The version shown is a fixed literal passed into the version_ format string, not a value
        // read from the package.
        binding.versionValue.text = getString(R.string.version_, "1.0.7")
        binding.themeValue.text = resources.getStringArray(R.array.themes)[themeValue]


        launchWhenStarted {
            // Each delete-statistic event shows one toast, and the event's payload is ignored.
            viewModel.getDeleteStatisticEvents().collectLatest {
                showToast(requireContext(), getString(R.string.delete_successfully))
            }
        }
        launchWhenStarted {
            viewModel.getResetConfigurationsEvents().collectLatest {
                // Each reset event forwards true to sharedViewModel.resetFlow; collectLatest
                // cancels an unfinished emit if another event arrives first.
                sharedViewModel.resetFlow.emit(true)
            }
        }
    }

    override fun bindClickListeners() {
        binding.theme.setOnClickListener {
            // Each theme name is paired with its array position, so a ThemeOption value is the
            // same index themeValue uses; the third name gets value 2.
            val list = resources.getStringArray(R.array.themes)
                .mapIndexed { index, themeName ->
                    ThemeOption(themeName, index)
                }
                .toList()
            RadioDialog
                .newInstance(
                    title = getString(R.string.theme),
                    items = list,
                    selectedValue = themeValue
                ) {
                    // The choice is persisted through the listener first, then the local index and
                    // label are updated so the row matches the pick at once.
                    listener.saveTheme(it.value)
                    themeValue = it.value
                    binding.themeValue.text = it.label
                }.show(childFragmentManager, "GroupRadioDialog")
        }
        binding.review.setOnClickListener {
            listener.onRate()
        }
        binding.share.setOnClickListener {
            requireContext().shareApp()
        }

        binding.privacy.setOnClickListener {
            requireContext().openPrivacyPolicy()
        }
        binding.feedback.setOnClickListener {
            requireContext().sendFeedbackEmail()
        }
        binding.page.setOnClickListener {
            requireContext().openDeveloperPage()
        }
        binding.version.setOnClickListener {
            // Opens the store page for this app's own package name.
            requireContext().openStorePage(requireContext().packageName)
        }
        binding.clearStatistic.setOnClickListener {
            // Statistics are deleted only when the dialog returns true; a false result does
            // nothing.
            ConfirmDialog
                .newInstance(
                    getString(R.string.clear_statistic),
                    getString(R.string.clear_statistic_sum),
                    "",
                    ""
                ) { result ->
                    if (result) {
                        viewModel.deleteStatistic()
                    }
                }.show(childFragmentManager, "ConfirmDialog")
        }
        binding.reset.setOnClickListener {
            ConfirmDialog
                .newInstance(
                    getString(R.string.clear_modes),
                    getString(R.string.clear_modes_sum),
                    "",
                    ""
                ) { result ->
                    if (result) {
                        // Only a confirmed reset reaches the view model, whose reset event is then
                        // forwarded in onDataReady.
                        viewModel.resetConfigurations()
                    }
                }.show(childFragmentManager, "ConfirmDialog")
        }
        binding.problem.setOnClickListener {
            // The callback ignores its result, so this dialog only shows text and triggers no
            // action.
            ConfirmDialog
                .newInstance(
                    getString(R.string.dear_friends),
                    getString(R.string.problem_sum),
                    "",
                    null
                ) { result ->
                }.show(childFragmentManager, "ConfirmDialog")
        }
    }

    companion object
}
