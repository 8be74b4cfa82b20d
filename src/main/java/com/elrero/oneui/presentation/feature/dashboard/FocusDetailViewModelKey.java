package com.elrero.oneui.presentation.feature.dashboard;

import dagger.internal.Factory;

/**
 * The key is derived from the class-name string, not the class object.
 */
public final class FocusDetailViewModelKey implements Factory<String> {
    
    // the view model's class name, checked to be non-null
    public static String getViewModelKey() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(FocusDetailViewModelName.getViewModelClassName());
    }

    @Override
    public String get() {
        return getViewModelKey();
    }
}
