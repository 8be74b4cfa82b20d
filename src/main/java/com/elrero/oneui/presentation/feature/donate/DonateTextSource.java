package com.elrero.oneui.presentation.feature.donate;

import dagger.internal.Preconditions;

public final class DonateTextSource {
    public static String getDescription() {
        return Preconditions.checkNotNullFromProvides("com.elrero.oneui.presentation.feature.donate.DonateViewModel");
    }
}
