/*
 * Record of one call entry: focus, number, name, timestamp and a read flag are fixed at
 * construction, and a duration is set afterward through setDuration. Equality, hashing and
 * toString cover the five constructor fields but leave duration out. So a duration update never
 * changes whether two entries are equal or where one sits in a hash set.
 */
package app.entity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CallsStatisticEntity {
    private final int focus;
    private final String number;
    private final String name;
    private final long timeStamp;
    /**
     * Not final, though within this class only the constructor writes it; it still takes part in
     * equals and hashCode.
     */
    private int read;
    /**
     * Starts at 0 on construction and is the only state left out of equals, hashCode and toString.
     */
    private long duration;

    public CallsStatisticEntity(int focus, String number, String name, long timeStamp, int read) {
        Intrinsics.checkNotNullParameter(number, "number");
        Intrinsics.checkNotNullParameter(name, "name");
        this.focus = focus;
        this.number = number;
        this.name = name;
        this.timeStamp = timeStamp;
        this.read = read;
    }

    // Bits set in defaultsMask select the default value for the matching argument.
    public CallsStatisticEntity(int focus, String number, String name, long timeStamp, int read, int defaultsMask, DefaultConstructorMarker marker) {
        // Only bit 16 is honoured, matching the fifth argument: with it set, read becomes 0
        // whatever was passed. For example, mask 16 with read 5 gives read 0.
        this(focus, number, name, timeStamp, (defaultsMask & 16) != 0 ? 0 : read);
    }

    public final int getFocus() {
        return this.focus;
    }

    public final long getDuration() {
        return this.duration;
    }

    public final String getName() {
        return this.name;
    }

    public final String getNumber() {
        return this.number;
    }

    public final int getRead() {
        return this.read;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CallsStatisticEntity)) {
            return false;
        }
        CallsStatisticEntity callsStatisticEntity = (CallsStatisticEntity) obj;
        if (this.focus != callsStatisticEntity.focus) {
            return false;
        }
        if (!Intrinsics.areEqual(this.number, callsStatisticEntity.number)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, callsStatisticEntity.name)) {
            return false;
        }
        if (this.timeStamp != callsStatisticEntity.timeStamp) {
            return false;
        }
        return this.read == callsStatisticEntity.read;
    }

    public final long getTimeStamp() {
        return this.timeStamp;
    }

    public final void setDuration(long duration) {
        this.duration = duration;
    }

    @Override
    public int hashCode() {
        // Long.hashCode folds timeStamp as (int)(v ^ (v >>> 32)), so both halves of the 64-bit
        // value affect the hash.
        return (((((((Integer.hashCode(this.focus) * 31) + this.number.hashCode()) * 31) + this.name.hashCode()) * 31) + Long.hashCode(this.timeStamp)) * 31) + Integer.hashCode(this.read);
    }

    @Override
    public String toString() {
        return "CallsStatisticEntity(focus=" + this.focus + ", number=" + this.number + ", name=" + this.name + ", timeStamp=" + this.timeStamp + ", read=" + this.read + ")";
    }
}
