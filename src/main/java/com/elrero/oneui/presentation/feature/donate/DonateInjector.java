package com.elrero.oneui.presentation.feature.donate;

/**
 * Implemented by the Hilt component; DonateFragment casts generatedComponent() to it.
 */
public interface DonateInjector {

    void injectFragment(DonateFragment donateFragment);
}
