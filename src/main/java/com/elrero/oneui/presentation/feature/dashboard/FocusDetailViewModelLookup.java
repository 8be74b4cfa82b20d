package com.elrero.oneui.presentation.feature.dashboard;

import y9.a_2;

/**
 * Implements a_2 and exposes the same class name as FocusDetailViewModelNames.
 */
public final class FocusDetailViewModelLookup implements a_2 {
    
    // the view model's class name, checked to be non-null
    public static String getViewModelLookupName() {
        return s9.b_2.d(FocusDetailViewModelNames.getViewModelClassName());
    }
}
