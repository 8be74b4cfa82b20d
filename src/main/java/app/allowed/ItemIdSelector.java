package app.allowed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import model.ContactItem;

/**
 * Stateless, so the single INSTANCE is shared by every adapter built here.
 */
final class ItemIdSelector extends Lambda<Integer>
        implements Function1<ContactItem, Integer> {

    public static final ItemIdSelector INSTANCE = new ItemIdSelector();

    ItemIdSelector() {
        super(1);
    }

    @Override
    public final Integer invoke(ContactItem item) {
        return Integer.valueOf(0);
    }
}
