/*
 * Writes the listener field directly; WelcomeFragment.onAttach then leaves it as set.
 */
package com.elrero.oneui.presentation.feature.welcome;

import common.AboutListener;

public final class WelcomeFragmentListenerBinder {
    public static void injectListener(WelcomeFragment welcomeFragment, AboutListener aboutListener) {
        welcomeFragment.listener = aboutListener;
    }
}
