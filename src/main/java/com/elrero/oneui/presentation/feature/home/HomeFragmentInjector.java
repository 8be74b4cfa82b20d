/*
 * Injection entry point the component implements for HomeFragment's members.
 */
package com.elrero.oneui.presentation.feature.home;

public interface HomeFragmentInjector {

    void injectFragment(HomeFragment homeFragment);
}
