/*
 * Returns the fully qualified AboutViewModel class name that AboutViewModelKey serves.
 */
package com.elrero.oneui.presentation.feature.about;

public final class AboutViewModelName {
    public static String getViewModelClassName() {
        return "com.elrero.oneui.presentation.feature.about.AboutViewModel";
    }
}
