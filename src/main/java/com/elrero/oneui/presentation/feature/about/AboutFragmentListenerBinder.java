/*
 * Writes the listener straight into AboutFragment's field, without checking it for null.
 */
package com.elrero.oneui.presentation.feature.about;

import common.AboutListener;

public final class AboutFragmentListenerBinder {
    public static void injectListener(AboutFragment aboutFragment, AboutListener aboutListener) {
        aboutFragment.listener = aboutListener;
    }
}
