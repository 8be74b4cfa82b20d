/*
 * Returns the fully qualified name of FocusDetailViewModel as a fixed string.
 */
package com.elrero.oneui.presentation.feature.dashboard;

public final class FocusDetailViewModelName {
    
    public static String getViewModelClassName() {
        return "com.elrero.oneui.presentation.feature.dashboard.FocusDetailViewModel";
    }
}
