/*
 * Gives view type 0 to every contact, whatever its content, which matches the single row inflater
 * the adapter is built with.
 */
package app.allowed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import model.ContactItem;

final class ItemViewTypeSelector extends Lambda<Integer>
        implements Function1<ContactItem, Integer> {

    public static final ItemViewTypeSelector INSTANCE = new ItemViewTypeSelector();

    ItemViewTypeSelector() {
        super(1);
    }

    @Override
    public final Integer invoke(ContactItem item) {
        return Integer.valueOf(0);
    }
}
