/*
 * Mutable schedule record holding an id, several int mode and status fields, start and end values,
 * a repeat value, an enabled flag, a creation time, a name and a read flag. The defaultsMask
 * constructor fills in defaults chosen bit by bit, and the id-only constructor reaches it with
 * every default bit set. copy() gives an independent instance with identical values, while the
 * four setters change scheduleStart, scheduleEnd, scheduleRepeat and enabled in place. equals and
 * hashCode cover all thirteen fields, while toString prints only five of them.
 */
package app.entity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ScheduleEntity {
    private final int id;
    private int status;
    private int weekDay;
    private int ringMode;
    private int vibrateMode;
    private int scheduleStart;
    private int scheduleEnd;
    private long scheduleRepeat;
    private int enabled;
    /**
     * Final, so copy() and every setter leave the creation time untouched.
     */
    private final long createTime;
    private int repeatMode;
    private String name;
    private int read;

    public ScheduleEntity(int id, int status, int weekDay, int ringMode, int vibrateMode, int scheduleStart, int scheduleEnd, long scheduleRepeat, int enabled, long createTime, int repeatMode, String name, int read) {
        // name is the only argument checked for null; the rest are primitives.
        Intrinsics.checkNotNullParameter(name, "name");
        this.id = id;
        this.status = status;
        this.weekDay = weekDay;
        this.ringMode = ringMode;
        this.vibrateMode = vibrateMode;
        this.scheduleStart = scheduleStart;
        this.scheduleEnd = scheduleEnd;
        this.scheduleRepeat = scheduleRepeat;
        this.enabled = enabled;
        this.createTime = createTime;
        this.repeatMode = repeatMode;
        this.name = name;
        this.read = read;
    }

    // Bits set in defaultsMask select the default value for the matching argument.
    public ScheduleEntity(int id, int status, int weekDay, int ringMode, int vibrateMode, int scheduleStart, int scheduleEnd, long scheduleRepeat, int enabled, long createTime, int repeatMode, String name, int read, int defaultsMask, DefaultConstructorMarker marker) {
        // Bit value 1 is never tested since id has no default; bits 2 through 4096 map in order to
        // status through read. A set bit gives 0 for most ints, 420 for scheduleStart, 480 for
        // scheduleEnd and "" for name. scheduleRepeat and createTime each get a fresh
        // System.currentTimeMillis(); these are separate calls, so the two values can differ by a
        // few milliseconds.
        this(id, (defaultsMask & 2) != 0 ? 0 : status, (defaultsMask & 4) != 0 ? 0 : weekDay, (defaultsMask & 8) != 0 ? 0 : ringMode, (defaultsMask & 16) != 0 ? 0 : vibrateMode, (defaultsMask & 32) != 0 ? 420 : scheduleStart, (defaultsMask & 64) != 0 ? 480 : scheduleEnd, (defaultsMask & 128) != 0 ? System.currentTimeMillis() : scheduleRepeat, (defaultsMask & 256) != 0 ? 0 : enabled, (defaultsMask & 512) != 0 ? System.currentTimeMillis() : createTime, (defaultsMask & 1024) != 0 ? 0 : repeatMode, (defaultsMask & 2048) != 0 ? "" : name, (defaultsMask & 4096) != 0 ? 0 : read);
    }

    // Every field but id takes its default.
    public ScheduleEntity(int id) {
        // 8190 is 2^13 - 2, so bits 2 through 4096 are all set and every zero and null argument
        // here is replaced. In particular name becomes "" before the checking constructor sees it,
        // so its null check does not throw.
        this(id, 0, 0, 0, 0, 0, 0, 0L, 0, 0L, 0, null, 0, 8190, null);
    }

    public final ScheduleEntity copy() {
        // All fields are primitives or the immutable name string, so the copy shares no mutable
        // state and equals the original until either is changed.
        return new ScheduleEntity(this.id, this.status, this.weekDay, this.ringMode, this.vibrateMode, this.scheduleStart, this.scheduleEnd, this.scheduleRepeat, this.enabled, this.createTime, this.repeatMode, this.name, this.read);
    }

    public final int getRingMode() {
        return this.ringMode;
    }

    public final int getVibrateMode() {
        return this.vibrateMode;
    }

    public final int getRepeatMode() {
        return this.repeatMode;
    }

    public final int getRead() {
        return this.read;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScheduleEntity)) {
            return false;
        }
        ScheduleEntity scheduleEntity = (ScheduleEntity) obj;
        if (this.id != scheduleEntity.id) {
            return false;
        }
        if (this.status != scheduleEntity.status) {
            return false;
        }
        if (this.weekDay != scheduleEntity.weekDay) {
            return false;
        }
        if (this.ringMode != scheduleEntity.ringMode) {
            return false;
        }
        if (this.vibrateMode != scheduleEntity.vibrateMode) {
            return false;
        }
        if (this.scheduleStart != scheduleEntity.scheduleStart) {
            return false;
        }
        if (this.scheduleEnd != scheduleEntity.scheduleEnd) {
            return false;
        }
        if (this.scheduleRepeat != scheduleEntity.scheduleRepeat) {
            return false;
        }
        if (this.enabled != scheduleEntity.enabled) {
            return false;
        }
        if (this.createTime != scheduleEntity.createTime) {
            return false;
        }
        if (this.repeatMode != scheduleEntity.repeatMode) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, scheduleEntity.name)) {
            return false;
        }
        return this.read == scheduleEntity.read;
    }

    public final int getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final long getCreateTime() {
        return this.createTime;
    }

    public final int getScheduleEnd() {
        return this.scheduleEnd;
    }

    public final long getScheduleRepeat() {
        return this.scheduleRepeat;
    }

    public final int getScheduleStart() {
        return this.scheduleStart;
    }

    public final int getEnabled() {
        return this.enabled;
    }

    public final int getWeekDay() {
        return this.weekDay;
    }

    public final int getStatus() {
        return this.status;
    }

    /**
     * Changing any of these four fields alters equals and hashCode. An instance mutated while
     * stored in a hash-based set or used as a map key can then no longer be found by lookup.
     */
    public final void setScheduleEnd(int scheduleEnd) {
        this.scheduleEnd = scheduleEnd;
    }

    public final void setScheduleRepeat(long scheduleRepeat) {
        this.scheduleRepeat = scheduleRepeat;
    }

    public final void setScheduleStart(int scheduleStart) {
        this.scheduleStart = scheduleStart;
    }

    public final void setEnabled(int enabled) {
        this.enabled = enabled;
    }

    @Override
    public int hashCode() {
        // Thirteen fields are folded with multiplier 31 in equals order. name can be dereferenced
        // because every constructor path ends in the null check and no setter changes it.
        return (((((((((((((((((((((((Integer.hashCode(this.id) * 31) + Integer.hashCode(this.status)) * 31) + Integer.hashCode(this.weekDay)) * 31) + Integer.hashCode(this.ringMode)) * 31) + Integer.hashCode(this.vibrateMode)) * 31) + Integer.hashCode(this.scheduleStart)) * 31) + Integer.hashCode(this.scheduleEnd)) * 31) + Long.hashCode(this.scheduleRepeat)) * 31) + Integer.hashCode(this.enabled)) * 31) + Long.hashCode(this.createTime)) * 31) + Integer.hashCode(this.repeatMode)) * 31) + this.name.hashCode()) * 31) + Integer.hashCode(this.read);
    }

    @Override
    public String toString() {
        // Omits weekDay, the modes, enabled, createTime, name and read, so two unequal schedules
        // can print identically.
        return "id = " + this.id + ", status = " + this.status + " scheduleRepeat = " + this.scheduleRepeat + " scheduleStart = " + this.scheduleStart + " scheduleEnd = " + this.scheduleEnd;
    }
}
