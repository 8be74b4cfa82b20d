/*
 * Immutable value of a pkID string plus int focus and status. equals compares all three fields,
 * and hashCode folds them in the same order with multiplier 31.
 */
package app.entity;

import kotlin.jvm.internal.Intrinsics;

public final class AutoAppEntity {
    private final String pkID;
    private final int focus;
    private final int status;

    public AutoAppEntity(String pkID, int focus, int status) {
        // Throws on a null pkID, which keeps equals and hashCode free of null handling.
        Intrinsics.checkNotNullParameter(pkID, "pkID");
        this.pkID = pkID;
        this.focus = focus;
        this.status = status;
    }

    public final int getFocus() {
        return this.focus;
    }

    public final String getPkID() {
        return this.pkID;
    }

    public final int getStatus() {
        return this.status;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AutoAppEntity)) {
            return false;
        }
        AutoAppEntity autoAppEntity = (AutoAppEntity) o;
        // Intrinsics.areEqual falls back to String.equals, so two distinct string objects with the
        // same characters match.
        if (!Intrinsics.areEqual(this.pkID, autoAppEntity.pkID)) {
            return false;
        }
        if (this.focus != autoAppEntity.focus) {
            return false;
        }
        return this.status == autoAppEntity.status;
    }

    @Override
    public int hashCode() {
        // Example: pkID "a" (97), focus 1 and status 2 give (97 * 31 + 1) * 31 + 2 = 3008 * 31 + 2
        // = 93250.
        return (((this.pkID.hashCode() * 31) + Integer.hashCode(this.focus)) * 31) + Integer.hashCode(this.status);
    }

    @Override
    public String toString() {
        return "AutoAppEntity(pkID=" + this.pkID + ", focus=" + this.focus + ", status=" + this.status + ")";
    }
}
