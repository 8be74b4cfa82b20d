package com.elrero.oneui.presentation.feature.dashboard;

import listener.AboutListener;

public final class FocusDetailFieldSetter {
    
    public static void injectAboutListener(FocusDetailFragment fragment, AboutListener aboutListener) {
        // Sets the field directly; a null fragment throws here.
        fragment.aboutListener = aboutListener;
    }
}
