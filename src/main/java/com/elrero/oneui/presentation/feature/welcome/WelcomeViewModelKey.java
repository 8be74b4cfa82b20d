/*
 * Returns WelcomeViewModel's qualified class name as its key; the constant always passes the null
 * check.
 */
package com.elrero.oneui.presentation.feature.welcome;

import dagger.internal.Preconditions;

public final class WelcomeViewModelKey {
    public static String getViewModelKey() {
        return Preconditions.checkNotNullFromProvides("com.elrero.oneui.presentation.feature.welcome.WelcomeViewModel");
    }
}
