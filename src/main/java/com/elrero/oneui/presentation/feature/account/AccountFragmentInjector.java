/*
 * Type that AccountBaseFragment casts its component to so it can inject an AccountFragment.
 */
package com.elrero.oneui.presentation.feature.account;

public interface AccountFragmentInjector {

    void inject(AccountFragment accountFragment);
}
