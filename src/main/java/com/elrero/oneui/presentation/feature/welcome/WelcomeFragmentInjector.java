package com.elrero.oneui.presentation.feature.welcome;

/**
 * Implemented by the Hilt component; WelcomeFragment casts generatedComponent() to it.
 */
public interface WelcomeFragmentInjector {

    void inject(WelcomeFragment welcomeFragment);
}
