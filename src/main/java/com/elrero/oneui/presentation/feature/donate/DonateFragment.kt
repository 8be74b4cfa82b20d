/*
 * Shows the billing products in a list, one row per product with description, price and a buy
 * button, plus a line saying whether any purchase was made. Both come from DonateViewModel flows
 * collected while started. The billing source is injected in onAttach, before the view and its
 * rows exist, and each buy click calls its purchase method with that row's product id.
 */
package com.elrero.oneui.presentation.feature.donate

import adapter.ItemAdapter
import android.content.Context
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.ui.binding.FragmentDonateBinding
import app.ui.binding.RowDonateBinding
import base.BaseBindingFragment
import com.android.billingclient.api.Purchase
import com.elrero.focusios.R
import com.elrero.oneui.presentation.feature.donate.billing.BillingDataSource
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.flow.collect
import app.entity.ProductEntity

/**
 * Lists the billing products, each with a buy button, under the donation status.
 */
class DonateFragment : BaseBindingFragment<FragmentDonateBinding>(FragmentDonateBinding::inflate),
    GeneratedComponentManager<Any> {

    lateinit var billingDataSource: BillingDataSource

    private val componentManager = FragmentComponentManager(this)

    private val viewModel: DonateViewModel by viewModels()

    private val adapter by lazy {
        // Rows are matched by id and redrawn when any field of the entity differs, so a price or
        // purchase change updates the existing row.
        ItemAdapter<ProductEntity>(
            listOf(RowDonateBinding::inflate),
            { 0 },
            { old, new -> (old.id == new.id) to (old == new) },
            { binding, item, _ ->
                with(binding as RowDonateBinding) {
                    title.text = item.description
                    summary.text = item.price
                    // A bought product can't be bought again.
                    buy.isEnabled = item.purchaseState != Purchase.PurchaseState.PURCHASED
                    buy.setOnClickListener { billingDataSource.purchase(requireActivity(), item.id) }
                }
            }
        )
    }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection runs only while the field is unset, so a value placed by BillingInjector or by
        // an earlier attach is kept.
        if (!::billingDataSource.isInitialized) (generatedComponent() as DonateInjector).injectFragment(this)
    }

    /**
     * Wraps the default factory so the view models this fragment requests are created through
     * Hilt's fragment factory.
     */
    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
        DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory())

    override fun setupViews() {
        setupToolbar(binding.appBarDetail.toolbar)
        binding.rvDonates.adapter = adapter
    }

    override fun onDataReady() {
        // collect suspends for as long as its flow runs, so each flow gets its own coroutine and
        // neither waits on the other.
        launchWhenStarted { viewModel.products.collect { adapter.submitList(it) } }
        launchWhenStarted {
            viewModel.donated.collect {
                binding.donateStatus.setText(if (it) R.string.donate_thanks else R.string.donate_none)
            }
        }
    }
}
