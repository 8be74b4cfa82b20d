/*
 * Hosts the navigation graph, wires the bottom bar to the NavController and shares that controller
 * with ActivityViewModel. onCreate applies the saved theme before super.onCreate and starts the
 * billing connection, which onDestroy releases. It then seeds default schedules on first launch
 * and subscribes to the view model's back, reset and theme signals.
 */
package com.elrero.oneui.presentation.feature

import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.navigation.NavController
import app.focus.isFirstOpen
import app.focus.themeValue
import com.elrero.focusios.R
import app.ui.binding.ActivityOneUiBinding
import com.elrero.oneui.presentation.feature.donate.billing.BillingDataSource
import kotlinx.coroutines.flow.collectLatest
import androidx.navigation.ui.NavigationUI

class OneUIActivity : ViewBindingActivity<ActivityOneUiBinding>(ActivityOneUiBinding::inflate) {

    val destinationIds = setOf(
        R.id.homeFragment,
    )

    lateinit var billingDataSource: BillingDataSource
    /**
     * The controller is looked up again on each access rather than cached.
     */
    val navController: NavController
        get() = androidx.navigation.Navigation.findNavController(
            this,
            R.id.nav_host_fragment
        )

    val viewModel: ActivityViewModel by viewModels()

    private fun handleFirstOpen() {
        timber.log.Timber.d("handleFirstOpen $isFirstOpen")

        if (isFirstOpen) {
            // The flag is cleared before the insert starts, so defaults are requested at most once
            // even if inserting fails.
            isFirstOpen = false
            viewModel.insertDefaultFocuses()
        }
    }

    private fun handleViewModel() {
        // Each navigateUpEvent emission runs the default back handling.
        viewModel.navigateUpEvent.observe(this, ::dispatchBack)
        launchInLifecycle {
            viewModel.resetFlow.collectLatest {
                onModesReset()
            }
        }

        launchInLifecycle {
            viewModel.themeChanged.collectLatest {
                applyTheme(it)
            }
        }
    }

    private fun dispatchBack(v: Void?) {
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        // The theme is set before super.onCreate so it takes effect before any view is created.
        applyTheme(themeValue)

        super.onCreate(savedInstanceState)

        billingDataSource.startConnection(this)

        NavigationUI.setupWithNavController(binding.navView, navController)
        viewModel.navigator = navController

        // The bottom bar is shown only on top-level destinations, and only when there is more than one
        navController.addOnDestinationChangedListener { _, destination, args ->
            val isTopLevel = destination.id in destinationIds
            // destinationIds holds one entry, so this is always false and the bar stays hidden.
            binding.navView.isVisible = isTopLevel && destinationIds.size > 1
        }

        handleFirstOpen()
        handleViewModel()
    }

    override fun onDestroy() {
        billingDataSource.release()
        super.onDestroy()
    }

    /**
     * A reset of the modes (About, Settings) brings the app back to home.
     */
    override fun onModesReset() {
        // With inclusive set to false, homeFragment itself stays on the stack; nothing is popped
        // if home is not on the back stack.
        navController.popBackStack(R.id.homeFragment, false)
    }
}
