package app.focus;

import android.content.Context;
import android.util.Log;

import com.elrero.focusios.R;

import app.entity.ScheduleEntity;

import app.model.DayFlag;
import app.model.ScheduleEntry;

import app.util2.TimeUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

/**
 * Stateless helpers that turn schedule entities into per-day minute ranges and labels. Times are
 * minutes from midnight, and a day index adds that many whole days of minutes.
 */
public final class ScheduleUtils {
    public static final ScheduleUtils instance;

    private ScheduleUtils() {
    }

    // Maps a Calendar day of week to an index where Monday is 0 and Sunday is 6.
    private final int toIsoDayIndex(int i) {
        // Any value outside Calendar's 1 to 7 also maps to 0.
        if (i == 1) {
            return 6;
        }
        if (i == 3) {
            return 1;
        }
        if (i != 4) {
            return i != 5 ? i != 6 ? i != 7 ? 0 : 5 : 4 : 3;
        }
        return 2;
    }

    // Builds an entry for the given day index; start and end are shifted by that many days,
    // and an end before the start is moved to the following day.
    private final ScheduleEntry buildEntry(int i, ScheduleEntity scheduleEntity) {
        boolean z;
        // This is the day offset in minutes. With 1440 minutes per day, index 2 gives 2880, so a
        // 08:00 start (480) becomes 3360.
        int minutesPerDay = TimeUtil.INSTANCE.getMinutesPerDay() * i;
        if (toMillis(scheduleEntity.getScheduleStart()) > System.currentTimeMillis()) {
            z = true;
        } else {
            z = false;
        }
        // A start equal to the end takes the later branch, like an end before the start, so it
        // spans a full day.
        if (scheduleEntity.getScheduleRepeat() < 128) {
            return scheduleEntity.getScheduleStart() < scheduleEntity.getScheduleEnd() ? new ScheduleEntry(scheduleEntity.getId(), i, scheduleEntity.getScheduleStart() + minutesPerDay, scheduleEntity.getScheduleEnd() + minutesPerDay, true, scheduleEntity.getEnabled()) : new ScheduleEntry(scheduleEntity.getId(), i, scheduleEntity.getScheduleStart() + minutesPerDay, scheduleEntity.getScheduleEnd() + minutesPerDay + TimeUtil.INSTANCE.getMinutesPerDay(), true, scheduleEntity.getEnabled());
        }
        // From here repeat is at least 128. A start still ahead of now keeps day i; otherwise the
        // entry is tagged with day i + 1.
        if (z) {
            return scheduleEntity.getScheduleStart() < scheduleEntity.getScheduleEnd() ? new ScheduleEntry(scheduleEntity.getId(), i, scheduleEntity.getScheduleStart() + minutesPerDay, scheduleEntity.getScheduleEnd() + minutesPerDay, false, scheduleEntity.getEnabled()) : new ScheduleEntry(scheduleEntity.getId(), i, scheduleEntity.getScheduleStart() + minutesPerDay, scheduleEntity.getScheduleEnd() + minutesPerDay + TimeUtil.INSTANCE.getMinutesPerDay(), false, scheduleEntity.getEnabled());
        } else if (scheduleEntity.getScheduleStart() < scheduleEntity.getScheduleEnd()) {
            return new ScheduleEntry(scheduleEntity.getId(), i + 1, scheduleEntity.getScheduleStart() + minutesPerDay, scheduleEntity.getScheduleEnd() + minutesPerDay, false, scheduleEntity.getEnabled());
        } else {
            return new ScheduleEntry(scheduleEntity.getId(), i + 1, scheduleEntity.getScheduleStart() + minutesPerDay, scheduleEntity.getScheduleEnd() + minutesPerDay + TimeUtil.INSTANCE.getMinutesPerDay(), false, scheduleEntity.getEnabled());
        }
    }

    private final boolean isUpcoming(ScheduleEntity scheduleEntity) {
        return toMillis(scheduleEntity.getScheduleStart()) > System.currentTimeMillis();
    }

    // True when the intervals [i, i2) and [i3, i4) overlap or are identical.
    private final boolean intervalsOverlap(int i, int i2, int i3, int i4) {
        int i5;
        int i6;
        int i7;
        int i8;
        // Intervals that only touch, such as [60, 120) and [120, 180), do not count as
        // overlapping.
        int i9 = i + 1;
        if (i9 <= i3 && i3 < i2) {
            i5 = 1;
        } else {
            i5 = 0;
        }
        if (i5 != 0) {
            return true;
        }
        if (i9 <= i4 && i4 < i2) {
            i6 = 1;
        } else {
            i6 = 0;
        }
        if (i6 != 0) {
            return true;
        }
        int i10 = i3 + 1;
        if (i10 <= i && i < i4) {
            i7 = 1;
        } else {
            i7 = 0;
        }
        if (i7 != 0) {
            return true;
        }
        if (i10 <= i2 && i2 < i4) {
            i8 = 1;
        } else {
            i8 = 0;
        }
        if (i8 != 0) {
            return true;
        }
        if (i == i3 && i2 == i4) {
            return true;
        }
        return false;
    }

    /**
     * Returns true with the focus id of the first entry in list that overlaps any entry of currentList,
     * comparing minutes only. The fallback 0 is also a real focus id, so read the flag first.
     * Empty lists give false.
     */
    public final Pair<Boolean, Integer> findOverlapping(List<ScheduleEntry> list, List<ScheduleEntry> list2) {
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(list2, "currentList");
        for (ScheduleEntry scheduleEntry : list) {
            int start = scheduleEntry.getStart();
            int end = scheduleEntry.getEnd();
            int day = scheduleEntry.getDay();
            for (ScheduleEntry scheduleEntry2 : list2) {
                if (instance.intervalsOverlap(start, end, scheduleEntry2.getStart(), scheduleEntry2.getEnd())) {
                    return new Pair<>(Boolean.TRUE, Integer.valueOf(scheduleEntry.getId()));
                }
            }
        }
        return new Pair<>(Boolean.FALSE, 0);
    }

    public final List<ScheduleEntry> createEntriesForFocus(ScheduleEntity scheduleEntity) {
        Intrinsics.checkNotNullParameter(scheduleEntity, "focus");
        ArrayList<ScheduleEntry> arrayList = new ArrayList<>();
        // Repeat above 128 yields one entry for today, where field 7 is Calendar.DAY_OF_WEEK. A
        // repeat of exactly 128 takes the bitmask path.
        if (scheduleEntity.getScheduleRepeat() > 128) {
            arrayList.add(buildEntry(toIsoDayIndex(Calendar.getInstance().get(7)), scheduleEntity));
        } else {
            int scheduleRepeat = (int) scheduleEntity.getScheduleRepeat();
            for (DayFlag dayFlag : AppSettingsKt.getModes()) {
                // A day is taken only when every bit of its flag is set in the mask.
                if ((dayFlag.getFlag() & scheduleRepeat) == dayFlag.getFlag()) {
                    arrayList.add(instance.buildEntry(dayFlag.getDayIndex(), scheduleEntity));
                }
            }
        }
        return arrayList;
    }

    public final List<ScheduleEntry> createEntriesForFocuses(List<ScheduleEntity> list) {
        Intrinsics.checkNotNullParameter(list, "focuses");
        ArrayList<ScheduleEntry> arrayList = new ArrayList<>();
        // Same rules as createEntriesForFocus, with the entries of all focuses appended in list
        // order.
        for (ScheduleEntity scheduleEntity : list) {
            if (scheduleEntity.getScheduleRepeat() > 128) {
                arrayList.add(instance.buildEntry(instance.toIsoDayIndex(Calendar.getInstance().get(7)), scheduleEntity));
            } else {
                int scheduleRepeat = (int) scheduleEntity.getScheduleRepeat();
                for (DayFlag dayFlag : AppSettingsKt.getModes()) {
                    if ((dayFlag.getFlag() & scheduleRepeat) == dayFlag.getFlag()) {
                        arrayList.add(instance.buildEntry(dayFlag.getDayIndex(), scheduleEntity));
                    }
                }
            }
        }
        return arrayList;
    }

    public final int getHours(int i) {
        return i / 60;
    }

    public final String formatHours(int i) {
        StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
        String format = String.format("%02d", Arrays.copyOf(new Object[]{Integer.valueOf(getHours(i))}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
        return format;
    }

    public final int getMinutes(int i) {
        return i % 60;
    }

    public final String formatMinutes(int i) {
        StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
        String format = String.format("%02d", Arrays.copyOf(new Object[]{Integer.valueOf(getMinutes(i))}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
        return format;
    }

    /**
     * Formats minutes since midnight as HH:MM, so 545 gives 09:05. Hours are not wrapped, so 1500
     * gives 25:00.
     */
    public final String formatTime(int i) {
        return formatHours(i) + ':' + formatMinutes(i);
    }

    public final String getScheduleSummary(Context context, ScheduleEntity scheduleEntity) {
        String str;
        Intrinsics.checkNotNullParameter(context, "context");
        // A null entity is allowed and reads as not set.
        if (scheduleEntity == null) {
            String string = context.getString(R.string.not_set);
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.not_set)");
            return string;
        }
        Log.d("ScheduleUtils", "getScheduleSummary: " + scheduleEntity);
        // Above 128 the schedule is one-off: today if its start is still ahead, otherwise
        // tomorrow.
        if (scheduleEntity.getScheduleRepeat() > 128) {
            String string2 = context.getString(instance.isUpcoming(scheduleEntity) ? R.string.today : R.string.tomorrow);
            str = "context.getString(\n     \u2026omorrow\n                )";
            Intrinsics.checkNotNullExpressionValue(string2, str);
            return string2;
        } else if (((int) scheduleEntity.getScheduleRepeat()) == 127) {
            String string3 = context.getString(R.string.everyday);
            str = "context.getString(R.string.everyday)";
            Intrinsics.checkNotNullExpressionValue(string3, str);
            return string3;
        } else {
            String[] stringArray = context.getResources().getStringArray(R.array.dayOfWeek);
            Intrinsics.checkNotNullExpressionValue(stringArray, "context.resources.getStr\u2026gArray(R.array.dayOfWeek)");
            Collection arrayList = new ArrayList();
            int length = stringArray.length;
            int i = 0;
            int i2 = 0;
            // Day i2 is included when bit 2^i2 is set in the repeat mask.
            while (i < length) {
                String str2 = stringArray[i];
                int i3 = i2 + 1;
                int scheduleRepeat = (int) scheduleEntity.getScheduleRepeat();
                double d = (double) i2;
                // Repeat 5 sets bits 0 and 2, which lists the first and third names of dayOfWeek.
                if ((((int) Math.pow(2.0, d)) & scheduleRepeat) == ((int) Math.pow(2.0, d))) {
                    arrayList.add(str2);
                }
                i++;
                i2 = i3;
            }
            return context.getString(R.string.every) + ' ' + CollectionsKt.joinToString(arrayList, ", ", "", "", -1, "...", null);
        }
    }

    /**
     * Converts minutes from midnight to epoch millis, so 90 gives start of today plus 5,400,000.
     * The product is computed in int, so i must stay below 35,792.
     */
    public final long toMillis(int i) {
        return ((long) (i * 60 * 1000)) + TimeUtil.INSTANCE.getStartOfToday();
    }

    static {
        ScheduleUtils scheduleUtils = new ScheduleUtils();
        instance = scheduleUtils;
    }
}
