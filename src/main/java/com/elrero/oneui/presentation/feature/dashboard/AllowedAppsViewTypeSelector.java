/*
 * Picks the view type for allowed app rows; every item gets 0, so the adapter sees a single row
 * type.
 */
package com.elrero.oneui.presentation.feature.dashboard;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import model.AppItem;

final class AllowedAppsViewTypeSelector extends Lambda<Integer> implements Function1<AppItem, Integer> {

public static final AllowedAppsViewTypeSelector INSTANCE = new AllowedAppsViewTypeSelector();

AllowedAppsViewTypeSelector() {
super(1);
}

@Override
public final Integer invoke(AppItem item) {
return 0;
}
}
