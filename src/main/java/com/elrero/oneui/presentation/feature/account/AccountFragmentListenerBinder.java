/*
 * Assigns the listener directly to AccountFragment's public field, with no null check.
 */
package com.elrero.oneui.presentation.feature.account;

import common.AboutListener;

public final class AccountFragmentListenerBinder {
    public static void injectListener(AccountFragment accountFragment, AboutListener aboutListener) {
        accountFragment.listener = aboutListener;
    }
}
