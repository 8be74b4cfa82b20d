/*
 * Tells the using-apps adapter whether two AppItems are the same row and whether their shown
 * contents match, as a Pair of booleans. Example: the same package with a new label gives (true,
 * false), so the item counts as the same row with changed contents.
 */
package com.elrero.oneui.presentation.feature.dashboard;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import model.AppItem;

final class UsingAppsDiffCallback extends Lambda<Pair<? extends Boolean, ? extends Boolean>> implements Function2<AppItem, AppItem, Pair<? extends Boolean, ? extends Boolean>> {

public static final UsingAppsDiffCallback INSTANCE = new UsingAppsDiffCallback();

UsingAppsDiffCallback() {
super(2);
}

@Override
public final Pair<Boolean, Boolean> invoke(AppItem oldItem, AppItem newItem) {
// Both halves compare package names; the contents half also compares the label and the on/off status.
return new Pair<>(Boolean.valueOf(Intrinsics.areEqual(oldItem.getPackageName(), newItem.getPackageName())), Boolean.valueOf(Intrinsics.areEqual(oldItem.getPackageName(), newItem.getPackageName()) && Intrinsics.areEqual(oldItem.getLabel(), newItem.getLabel()) && oldItem.isEnabled() == newItem.isEnabled()));
}
}
