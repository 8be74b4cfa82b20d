/*
 * Provides the AccountViewModel class name as a String, both statically and via get. The check
 * throws only on a null name.
 */
package com.elrero.oneui.presentation.feature.account;

public final class AccountViewModelKey implements dagger.internal.Factory<String> {
    public static String getViewModelKey() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(AccountViewModelName.getViewModelClassName());
    }

    @Override
    public String get() {
        return getViewModelKey();
    }
}
