/*
 * Checks in Robolectric that the donate screen lists the billing products registered as test SKU
 * details, and that a purchase whose signature does not verify changes nothing. The test seeds the
 * products, starts the app, opens the donate destination and taps buy. It then hands a purchase
 * straight to the activity's billing data source and reads back the stored products, the premium
 * flag and the status text.
 */
package com.elrero.oneui.presentation.feature.donate

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.focus.isPremium
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.elrero.focusios.R
import com.elrero.oneui.data.AppDatabase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testutil.AppTest

@RunWith(RobolectricTestRunner::class)
class DonateTest : AppTest() {

    @Test
    fun listsTheBillingProductsAndRecordsNoUnverifiedPurchase() {
        BillingClient.addTestSkuDetails(SkuDetails("""{"productId":"1","type":"inapp","price":"1,00 €","description":"A coffee"}"""))
        BillingClient.addTestSkuDetails(SkuDetails("""{"productId":"2","type":"inapp","price":"5,00 €","description":"A lunch"}"""))
        // Set to true first, so the assertion below shows the flag was recomputed at start rather
        // than left at this value.
        isPremium = true
        startApp()
        // Premium is computed again from the owned, verified purchases, and there are none.
        assertFalse(isPremium)

        navigate(R.id.donateFragment, null)
        // Only rows the RecyclerView has attached are read, so both products must be laid out at
        // once.
        val rows = activity.findViewById<RecyclerView>(R.id.rvDonates)!!.let { rv -> (0 until rv.childCount).map { rv.getChildAt(it) } }
        assertEquals(
            listOf("A coffee 1,00 €", "A lunch 5,00 €"),
            rows.map { it.findViewById<TextView>(R.id.title)!!.text.toString() + " " + it.findViewById<TextView>(R.id.summary)!!.text }
        )
        // The stand-in ends the purchase flow unpaid.
        rows[0].findViewById<View>(R.id.buy)!!.performClick()
        settle()

        // A purchase Play reports must carry a signature made with the app's key; nothing verifies here.
        val purchase = Purchase("""{"productId":"1","purchaseTime":1000,"purchaseState":1}""", "c2lnbmF0dXJl")
        // Delivered with an OK response code, through the same listener call the billing library
        // makes when it reports purchases.
        activity.billingDataSource.onPurchasesUpdated(
            BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(), listOf(purchase)
        )
        settle()
        val stored = runBlocking { AppDatabase.getInstance(activity).productDao().observeAll().first() }
        // Both product rows keep a null purchase time and state -1, so the reported purchase at
        // time 1000 with state 1 was never written.
        assertEquals(listOf(null to -1, null to -1), stored.map { it.purchaseTime to it.purchaseState })
        assertFalse(isPremium)
        assertEquals("Every donation helps keep this app going.", activity.findViewById<TextView>(R.id.donateStatus)!!.text.toString())
    }
}
