/*
 * Turns BillingApi's product flow into the donate screen's two streams: products runs upstream on
 * the injected dispatcher, and donated maps each list to whether any item is PURCHASED. An empty
 * list maps to false.
 */
package com.elrero.oneui.presentation.feature.donate

import androidx.lifecycle.ViewModel
import billing.BillingApi
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import app.entity.ProductEntity

class DonateViewModel(billingApi: BillingApi, dispatcher: CoroutineDispatcher) : ViewModel() {

    /**
     * The products stored by the last billing query.
     */
    val products: Flow<List<ProductEntity>> = billingApi.products.flowOn(dispatcher)

    /**
     * True once any product is purchased.
     */
    val donated: Flow<Boolean> = products.map { list ->
        list.any { it.purchaseState == Purchase.PurchaseState.PURCHASED }
    }
}
