/*
 * Returns HomeViewModel's qualified class name as its key; the constant always passes the null
 * check.
 */
package com.elrero.oneui.presentation.feature.home;

import dagger.internal.Preconditions;

public final class HomeViewModelKey {
    public static String getViewModelKey() {
        return Preconditions.checkNotNullFromProvides("com.elrero.oneui.presentation.feature.home.HomeViewModel");
    }
}
