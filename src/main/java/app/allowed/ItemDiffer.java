/*
 * Compares two contacts for the adapter's differ and returns a pair of booleans. Both elements
 * come from the same id comparison. Two contacts with equal ids therefore count as equal in both
 * respects: a contact whose name changes but keeps its id yields (true, true).
 */
package app.allowed;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import model.ContactItem;

final class ItemDiffer
        extends Lambda<Pair<? extends Boolean, ? extends Boolean>>
        implements Function2<ContactItem, ContactItem, Pair<? extends Boolean, ? extends Boolean>> {

    public static final ItemDiffer INSTANCE = new ItemDiffer();

    ItemDiffer() {
        super(2);
    }

    @Override
    public final Pair<Boolean, Boolean> invoke(ContactItem oldItem,
                                                               ContactItem newItem) {

        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");

        return new Pair<>(
                Intrinsics.areEqual(oldItem.getId(), newItem.getId()),
                Intrinsics.areEqual(oldItem.getId(), newItem.getId()));
    }
}
