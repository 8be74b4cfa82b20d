/*
 * Static helper that sets OneUIActivity's billingDataSource field directly, overwriting whatever
 * it held before.
 */
package ui;

import com.elrero.oneui.presentation.feature.OneUIActivity;
import com.elrero.oneui.presentation.feature.donate.billing.BillingDataSource;

public final class OneUIActivityBillingBinder {
    public static void injectBillingDataSource(OneUIActivity instance, BillingDataSource billingDataSource) {
        instance.billingDataSource = billingDataSource;
    }
}
