package com.elrero.oneui.presentation.feature.about;

import s9.b_2;

import y9.a_2;

/**
 * The key is derived from the class-name string, not the class object.
 */
public final class AboutViewModelKey implements a_2 {
    public static String getViewModelKey() {
        return b_2.d(AboutViewModelName.getViewModelClassName());
    }
}
