/*
 * Tells the allowed apps adapter whether two AppItems are the same row and whether they have the
 * same contents, as a Pair of booleans.
 */
package com.elrero.oneui.presentation.feature.dashboard;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import model.AppItem;

final class AllowedAppsDiffCallback extends Lambda<Pair<? extends Boolean, ? extends Boolean>> implements Function2<AppItem, AppItem, Pair<? extends Boolean, ? extends Boolean>> {

public static final AllowedAppsDiffCallback INSTANCE = new AllowedAppsDiffCallback();

AllowedAppsDiffCallback() {
super(2);
}

@Override
public final Pair<Boolean, Boolean> invoke(AppItem oldItem, AppItem newItem) {
// Both halves compare only the package name, so two items with the same package give (true, true)
// even if their icons differ.
return new Pair<>(Boolean.valueOf(Intrinsics.areEqual(oldItem.getPackageName(), newItem.getPackageName())), Boolean.valueOf(Intrinsics.areEqual(oldItem.getPackageName(), newItem.getPackageName())));
}
}
