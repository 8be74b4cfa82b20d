/*
 * Serves the AboutViewModel class name as a String, both statically and through Factory.get. The
 * null check throws only if the name is null.
 */
package com.elrero.oneui.presentation.feature.about;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class AboutViewModelKey implements Factory<String> {
    public static String getViewModelKey() {
        return Preconditions.checkNotNullFromProvides(AboutViewModelName.getViewModelClassName());
    }

    @Override
    public String get() {
        return getViewModelKey();
    }
}
