package com.elrero.oneui.presentation.feature.dashboard;

import dagger.internal.Factory;

/**
 * Implements a_2 and exposes the same class name as FocusDetailViewModelNames.
 */
public final class FocusDetailViewModelLookup implements Factory<String> {
    
    // the view model's class name, checked to be non-null
    public static String getViewModelLookupName() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(FocusDetailViewModelNames.getViewModelClassName());
    }

    @Override
    public String get() {
        return getViewModelLookupName();
    }
}
