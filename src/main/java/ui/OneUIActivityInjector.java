package ui;

import com.elrero.oneui.presentation.feature.OneUIActivity;

/**
 * Implemented by the activity component; ViewBindingActivity casts generatedComponent() to it.
 */
public interface OneUIActivityInjector {
    void inject(OneUIActivity oneUIActivity);
}
