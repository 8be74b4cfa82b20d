/*
 * Assigns the given AboutListener directly to the listener field of a FocusDetailFragment.
 */
package com.elrero.oneui.presentation.feature.dashboard;

import common.AboutListener;

public final class FocusDetailFieldSetter {
    
    public static void injectAboutListener(FocusDetailFragment fragment, AboutListener aboutListener) {
        fragment.listener = aboutListener;
    }
}
