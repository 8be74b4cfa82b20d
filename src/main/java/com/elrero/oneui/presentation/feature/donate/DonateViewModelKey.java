/*
 * Returns DonateViewModel's qualified name as a key; the constant always passes the null check.
 */
package com.elrero.oneui.presentation.feature.donate;

import dagger.internal.Preconditions;

public final class DonateViewModelKey {
    public static String getViewModelKey() {
        return Preconditions.checkNotNullFromProvides("com.elrero.oneui.presentation.feature.donate.DonateViewModel");
    }
}
