/*
 * Record of one notification: focus, package name, title, content, timestamp and a read flag, with
 * a duration attached later via setDuration. The three strings are checked non-null in the
 * constructor, which lets equals and hashCode call their methods directly. Duration is kept out of
 * equals, hashCode and toString. So entries that differ only in duration compare equal and keep a
 * stable hash after setDuration.
 */
package app.entity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class NotificationStatisticEntity {
    private final String content;
    private final int focus;
    /**
     * Defaults to 0 and is the only field a setter changes.
     */
    private long duration;
    private final String pkName;
    /**
     * Written only by the constructor within this class but not final; part of equality and
     * hashing.
     */
    private int read;
    private final long timeStamp;
    private final String title;

    public NotificationStatisticEntity(int focus, String pkName, String title, String content, long timeStamp, int read) {
        Intrinsics.checkNotNullParameter(pkName, "pkName");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(content, "content");
        this.focus = focus;
        this.pkName = pkName;
        this.title = title;
        this.content = content;
        this.timeStamp = timeStamp;
        this.read = read;
    }

    // Bits set in defaultsMask select the default value for the matching argument.
    public NotificationStatisticEntity(int focus, String pkName, String title, String content, long timeStamp, int read, int defaultsMask, DefaultConstructorMarker marker) {
        // Bit 32 marks the sixth argument, read, as defaulted to 0; every other bit of the mask is
        // ignored here. For example, mask 32 with read 1 builds an entity whose read is 0.
        this(focus, pkName, title, content, timeStamp, (defaultsMask & 32) != 0 ? 0 : read);
    }

    public final String getContent() {
        return this.content;
    }

    public final int getFocus() {
        return this.focus;
    }

    public final long getDuration() {
        return this.duration;
    }

    public final String getPkName() {
        return this.pkName;
    }

    public final int getRead() {
        return this.read;
    }

    public final long getTimeStamp() {
        return this.timeStamp;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setDuration(long duration) {
        this.duration = duration;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NotificationStatisticEntity)) {
            return false;
        }
        NotificationStatisticEntity notificationStatisticEntity = (NotificationStatisticEntity) obj;
        // Checks run from the int focus through the three strings to timestamp and read, returning
        // false at the first mismatch.
        if (this.focus != notificationStatisticEntity.focus) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pkName, notificationStatisticEntity.pkName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, notificationStatisticEntity.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.content, notificationStatisticEntity.content)) {
            return false;
        }
        if (this.timeStamp != notificationStatisticEntity.timeStamp) {
            return false;
        }
        return this.read == notificationStatisticEntity.read;
    }

    @Override
    public int hashCode() {
        // Six fields are folded with multiplier 31 in the same order equals compares them, which
        // keeps equal entities hashing alike. Long.hashCode mixes both halves of timeStamp.
        return (((((((((Integer.hashCode(this.focus) * 31) + this.pkName.hashCode()) * 31) + this.title.hashCode()) * 31) + this.content.hashCode()) * 31) + Long.hashCode(this.timeStamp)) * 31) + Integer.hashCode(this.read);
    }

    @Override
    public String toString() {
        return "NotificationStatisticEntity(focus=" + this.focus + ", pkName=" + this.pkName + ", title=" + this.title + ", content=" + this.content + ", timeStamp=" + this.timeStamp + ", read=" + this.read + ")";
    }
}
