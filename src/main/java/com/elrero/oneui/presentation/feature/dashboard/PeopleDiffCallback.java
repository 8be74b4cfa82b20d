package com.elrero.oneui.presentation.feature.dashboard;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import model.ContactItem;

/**
 * Returns (same item, same contents) for the list diff.
 */
final class PeopleDiffCallback extends Lambda<Pair<? extends Boolean, ? extends Boolean>> implements Function2<ContactItem, ContactItem, Pair<? extends Boolean, ? extends Boolean>> {

public static final PeopleDiffCallback INSTANCE = new PeopleDiffCallback();

PeopleDiffCallback() {
super(2);
}

@Override
public final Pair<Boolean, Boolean> invoke(ContactItem oldItem, ContactItem newItem) {
// Both halves compare the contact id; the contents half also compares the name, which the row
// shows and draws its avatar from.
return new Pair<>(Boolean.valueOf(Intrinsics.areEqual(oldItem.getContactId(), newItem.getContactId())), Boolean.valueOf(Intrinsics.areEqual(oldItem.getContactId(), newItem.getContactId()) && Intrinsics.areEqual(oldItem.getName(), newItem.getName())));
}
}
