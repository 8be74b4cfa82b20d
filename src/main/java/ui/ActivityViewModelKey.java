/*
 * Returns ActivityViewModel's qualified class name as its key; the constant passes the null check.
 */
package ui;

import dagger.internal.Preconditions;

public final class ActivityViewModelKey {
    public static String getViewModelKey() {
        return Preconditions.checkNotNullFromProvides("com.elrero.oneui.presentation.feature.ActivityViewModel");
    }
}
