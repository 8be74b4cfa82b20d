/*
 * Immutable contact value of contactId, name and focus. Both strings must be non-null, and equals,
 * hashCode and toString use all three fields.
 */
package app.entity;

import kotlin.jvm.internal.Intrinsics;

public final class PersonEntity {
    private final String contactId;
    private final String name;
    private final int focus;

    public PersonEntity(String contactId, String name, int focus) {
        // Both checks throw before any field is assigned, so no partly built object results from a
        // null argument.
        Intrinsics.checkNotNullParameter(contactId, "contactId");
        Intrinsics.checkNotNullParameter(name, "name");
        this.contactId = contactId;
        this.name = name;
        this.focus = focus;
    }

    public final String getContactId() {
        return this.contactId;
    }

    public final int getFocus() {
        return this.focus;
    }

    public final String getName() {
        return this.name;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PersonEntity)) {
            return false;
        }
        PersonEntity personEntity = (PersonEntity) obj;
        // contactId alone does not decide equality: the same id with another name or focus is a
        // different value.
        if (!Intrinsics.areEqual(this.contactId, personEntity.contactId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, personEntity.name)) {
            return false;
        }
        return this.focus == personEntity.focus;
    }

    @Override
    public int hashCode() {
        // Example: contactId "1" (hash 49), name "a" (97) and focus 0 give (49 * 31 + 97) * 31 + 0
        // = 1616 * 31 = 50096.
        return (((this.contactId.hashCode() * 31) + this.name.hashCode()) * 31) + Integer.hashCode(this.focus);
    }

    @Override
    public String toString() {
        return "PersonEntity(contactId=" + this.contactId + ", name=" + this.name + ", focus=" + this.focus + ")";
    }
}
