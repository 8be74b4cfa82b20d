package com.elrero.oneui.presentation.feature.dashboard;

/**
 * Implemented by the Hilt component; HiltViewBindingFragment casts generatedComponent() to it.
 */
public interface FocusDetailFragmentInjector {

    void inject(FocusDetailFragment fragment);
}
