/*
 * Immutable value pairing a pkID string with an int focus. Equality, hashing and the text form are
 * all derived from both fields.
 */
package app.entity;

import kotlin.jvm.internal.Intrinsics;

public final class AllowAppEntity {
    private final String pkID;
    private final int focus;

    public AllowAppEntity(String pkID, int focus) {
        // Throws on a null pkID, so hashCode can call pkID.hashCode() without a null check.
        Intrinsics.checkNotNullParameter(pkID, "pkID");
        this.pkID = pkID;
        this.focus = focus;
    }

    public final int getFocus() {
        return this.focus;
    }

    public final String getPkID() {
        return this.pkID;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AllowAppEntity)) {
            return false;
        }
        AllowAppEntity allowAppEntity = (AllowAppEntity) obj;
        if (!Intrinsics.areEqual(this.pkID, allowAppEntity.pkID)) {
            return false;
        }
        return this.focus == allowAppEntity.focus;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the int itself, so pkID "a" (hash 97) with focus 1 gives 97 *
        // 31 + 1 = 3008.
        return (this.pkID.hashCode() * 31) + Integer.hashCode(this.focus);
    }

    @Override
    public String toString() {
        return "AllowAppEntity(pkID=" + this.pkID + ", focus=" + this.focus + ")";
    }
}
