/*
 * Supplies the fully qualified AccountViewModel class name to AccountViewModelKey.
 */
package com.elrero.oneui.presentation.feature.account;

public final class AccountViewModelName {
    public static String getViewModelClassName() {
        return "com.elrero.oneui.presentation.feature.account.AccountViewModel";
    }
}
