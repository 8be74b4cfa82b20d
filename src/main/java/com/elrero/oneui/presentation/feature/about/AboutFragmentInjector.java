/*
 * Type that AboutBaseFragment casts its component to so it can inject an AboutFragment.
 */
package com.elrero.oneui.presentation.feature.about;

public interface AboutFragmentInjector {

    void inject(AboutFragment aboutFragment);
}
