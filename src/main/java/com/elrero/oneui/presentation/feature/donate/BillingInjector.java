/*
 * Assigns the billing source straight into DonateFragment's field, and DonateFragment.onAttach
 * then skips its own injection.
 */
package com.elrero.oneui.presentation.feature.donate;

import com.elrero.oneui.presentation.feature.donate.billing.BillingDataSource;

public final class BillingInjector {
    public static void injectBillingDataSource(DonateFragment donateFragment, BillingDataSource billingDataSource) {
        donateFragment.billingDataSource = billingDataSource;
    }
}
