/*
 * Connects to Google Play Billing, loads details for a fixed list of in-app products, pairs each
 * with a signature-checked purchase and hands the results to the injected use case.
 * startConnection must run first; its setup callback triggers querySkuDetails, which also sets the
 * shared isPremium flag. Purchases from the billing flow come back through onPurchasesUpdated and
 * are forwarded per product id. release ends the connection and cancels the scope, so coroutines
 * launched afterwards do not run.
 */
package com.elrero.oneui.presentation.feature.donate.billing

import android.app.Activity
import androidx.lifecycle.LifecycleObserver
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.queryPurchasesAsync
import com.android.billingclient.api.querySkuDetails
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import logging.Logger
import app.entity.ProductEntity as SkuItem
import security.PurchaseVerifier
import app.focus.isPremium
import billing.BillingApi as BillingUseCase

class BillingDataSource(
    private val billingUserCase: BillingUseCase
) : LifecycleObserver, PurchasesUpdatedListener, BillingClientStateListener {

    /**
     * A SupervisorJob keeps one failed coroutine from cancelling its siblings; release cancels it.
     */
    private val job = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.Main + job)

    private var billingClient: BillingClient? = null

    override fun onPurchasesUpdated(
        result: BillingResult,
        purchases: List<Purchase>?
    ) {
        // Non-OK results, such as a cancelled purchase, are dropped without logging.
        if (result.responseCode != BillingClient.BillingResponseCode.OK) return
        scope.launch {
            purchases ?: return@launch
            purchases.forEach { purchase ->
                if (isSignatureValid(purchase)) {
                    // One purchase can cover several product ids, so the use case is called once
                    // per id with the same time and state.
                    purchase.skus.forEach { sku ->
                        billingUserCase(sku, purchase.purchaseTime, purchase.purchaseState)
                    }
                } else {
                    Logger.warn("onPurchasesUpdated: !isSignatureValid")
                }
            }
        }
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        Logger.log("onBillingSetupFinished: ${billingResult.responseCode}")
        // A failed setup is not retried, and onBillingServiceDisconnected does nothing, so the
        // products are not loaded.
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) return
        scope.launch {
            querySkuDetails()
        }
    }

    override fun onBillingServiceDisconnected() {}

    /**
     * Start billing connection
     */
    fun startConnection(activity: Activity) {
        // The client is stored before setup completes, and the result arrives later in
        // onBillingSetupFinished.
        billingClient =
            BillingClient.newBuilder(activity)
                .setListener(this)
                .enablePendingPurchases()
                .build()
                .also { it.startConnection(this) }
    }

    fun release() {
        billingClient?.endConnection()
        billingClient = null
        job.cancel()
    }

    fun purchase(activity: Activity, id: String) {
        scope.launch {
            val skuDetails = billingUserCase.findSku(id)
            // The product must already be known to the use case and carry stored JSON; otherwise
            // the call does nothing.
            skuDetails ?: return@launch
            skuDetails.json ?: return@launch
            val billingFlowParams = BillingFlowParams.newBuilder()
                .setSkuDetails(SkuDetails(skuDetails.json))
            // If the client is null, because startConnection never ran or release was called, no
            // flow is shown.
            billingClient?.launchBillingFlow(activity, billingFlowParams.build())
        }
    }

    private fun isSignatureValid(purchase: Purchase): Boolean {
        return PurchaseVerifier.verify(
            purchase.originalJson,
            purchase.signature
        )
    }

    private suspend fun querySkuDetails() {
        val params =
            SkuDetailsParams.newBuilder()
                .setSkusList(
                    listOf(
                        "1",
                        "2",
                        "3",
                        "4",
                        "5"
                    )
                )
                .setType(BillingClient.SkuType.INAPP)
        // Both queries suspend, and each yields null when the client is null.
        val skuDetails = billingClient?.querySkuDetails(
            params.build()
        )?.skuDetailsList
        val purchases = billingClient?.queryPurchasesAsync(BillingClient.SkuType.INAPP)?.purchasesList
            ?.filter { purchase -> isSignatureValid(purchase) }
        val skuItem: List<SkuItem>? = skuDetails?.map {
            // A product takes the first verified purchase listing its id; products with no match
            // get a null time and state -1.
            val purchase = purchases?.find { p -> it.sku in p.skus }
            SkuItem(
                it.sku,
                it.description,
                it.price,
                it.type,
                it.originalJson,
                purchase?.purchaseTime,
                purchase?.purchaseState ?: -1
            )
        }
        Logger.log("querySkuDetails: ${skuItem?.joinToString(", ") { it.purchaseState.toString() }}")
        // For example, states [-1, PURCHASED, -1] make isPremium true, and a null list makes it
        // false.
        val hasPremium = skuItem?.firstOrNull {
            it.purchaseState == Purchase.PurchaseState.PURCHASED
        } != null
        isPremium = hasPremium
        // isPremium is assigned before this check, so a failed or empty query clears the flag.
        if (skuItem.isNullOrEmpty()) return
        billingUserCase(skuItem)
    }
}
