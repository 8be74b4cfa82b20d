package com.elrero.oneui.presentation.feature.account;

/**
 * The key is computed from the name string, not from the class object.
 */
public final class AccountViewModelKey implements y9.a_2 {
    public static String getViewModelKey() {
        return s9.b_2.d(AccountViewModelName.getViewModelClassName());
    }
}
