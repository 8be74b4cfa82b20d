/*
 * Turns schedule records into minute intervals on a weekly timeline, finds clashes between those
 * intervals, and formats times and schedule summaries. A repeat value above 128 is treated as a
 * single occurrence today; otherwise it is read as a bitmask of weekdays, and each matching day
 * gets its own entry. buildEntry offsets the start and end minutes by the day index times minutes
 * per day. When the end does not come after the start, the end is pushed into the next day.
 * findOverlapping then compares these intervals pairwise. The time formatters split a minute count
 * into zero-padded hours and minutes.
 */
package app.focus;

import android.content.Context;
import android.util.Log;

import com.elrero.focusios.R;

import app.entity.ScheduleEntity;

import app.model.DayFlag;
import app.model.ScheduleEntry;

import app.util2.TimeUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ScheduleUtils {
    public static final ScheduleUtils instance;

    private ScheduleUtils() {
    }

    // Maps a Calendar day of week to an index where Monday is 0 and Sunday is 6.
    private final int toIsoDayIndex(int dayOfWeek) {
        // Any value outside Calendar's SUNDAY to SATURDAY also maps to 0.
        if (dayOfWeek == Calendar.SUNDAY) {
            // Sunday becomes the last index, 6, instead of Calendar's first day.
            return 6;
        }
        if (dayOfWeek == Calendar.TUESDAY) {
            return 1;
        }
        if (dayOfWeek != Calendar.WEDNESDAY) {
            // Thursday gives 3, Friday 4 and Saturday 5. Monday, and any value not matched above,
            // gives 0.
            return dayOfWeek != Calendar.THURSDAY ? dayOfWeek != Calendar.FRIDAY ? dayOfWeek != Calendar.SATURDAY ? 0 : 5 : 4 : 3;
        }
        return 2;
    }

    // Builds an entry for the given day index; start and end are shifted by that many days,
    // and an end before the start is moved to the following day.
    private final ScheduleEntry buildEntry(int dayIndex, ScheduleEntity scheduleEntity) {
        // With D as minutes per day, Wednesday (index 2) with a start of 1320 and an end of 60
        // gives a start of 1320 + 2D and an end of 60 + 3D, because the end is not after the
        // start.
        int dayOffset = TimeUtil.INSTANCE.getMinutesPerDay() * dayIndex;
        boolean upcoming = toMillis(scheduleEntity.getScheduleStart()) > System.currentTimeMillis();
        // The fifth ScheduleEntry argument is true only on this branch, where the repeat is below
        // 128.
        if (scheduleEntity.getScheduleRepeat() < 128) {
            return scheduleEntity.getScheduleStart() < scheduleEntity.getScheduleEnd() ? new ScheduleEntry(scheduleEntity.getId(), dayIndex, scheduleEntity.getScheduleStart() + dayOffset, scheduleEntity.getScheduleEnd() + dayOffset, true, scheduleEntity.getEnabled()) : new ScheduleEntry(scheduleEntity.getId(), dayIndex, scheduleEntity.getScheduleStart() + dayOffset, scheduleEntity.getScheduleEnd() + dayOffset + TimeUtil.INSTANCE.getMinutesPerDay(), true, scheduleEntity.getEnabled());
        }
        // From here repeat is at least 128. A start still ahead of now keeps dayIndex; otherwise
        // the entry is tagged with dayIndex + 1.
        if (upcoming) {
            return scheduleEntity.getScheduleStart() < scheduleEntity.getScheduleEnd() ? new ScheduleEntry(scheduleEntity.getId(), dayIndex, scheduleEntity.getScheduleStart() + dayOffset, scheduleEntity.getScheduleEnd() + dayOffset, false, scheduleEntity.getEnabled()) : new ScheduleEntry(scheduleEntity.getId(), dayIndex, scheduleEntity.getScheduleStart() + dayOffset, scheduleEntity.getScheduleEnd() + dayOffset + TimeUtil.INSTANCE.getMinutesPerDay(), false, scheduleEntity.getEnabled());
        } else if (scheduleEntity.getScheduleStart() < scheduleEntity.getScheduleEnd()) {
            // Only the day tag becomes dayIndex + 1; the start and end minutes are still offset by
            // dayIndex.
            return new ScheduleEntry(scheduleEntity.getId(), dayIndex + 1, scheduleEntity.getScheduleStart() + dayOffset, scheduleEntity.getScheduleEnd() + dayOffset, false, scheduleEntity.getEnabled());
        } else {
            return new ScheduleEntry(scheduleEntity.getId(), dayIndex + 1, scheduleEntity.getScheduleStart() + dayOffset, scheduleEntity.getScheduleEnd() + dayOffset + TimeUtil.INSTANCE.getMinutesPerDay(), false, scheduleEntity.getEnabled());
        }
    }

    /**
     * Uses the same test as the upcoming flag in buildEntry; getScheduleSummary relies on it to
     * choose between today and tomorrow.
     */
    private final boolean isUpcoming(ScheduleEntity scheduleEntity) {
        return toMillis(scheduleEntity.getScheduleStart()) > System.currentTimeMillis();
    }

    // True when the intervals [start1, end1) and [start2, end2) overlap or are identical.
    private final boolean intervalsOverlap(int start1, int end1, int start2, int end2) {
        // Each check asks whether one interval's endpoint lies strictly after the other's start
        // and before its end. For [60,120) and [90,150), 90 lies inside the first interval, so the
        // result is true. For [60,120) and [120,180), none of the checks hold, so intervals that
        // only touch do not overlap.
        int afterStart1 = start1 + 1;
        if (afterStart1 <= start2 && start2 < end1) {
            return true;
        }
        if (afterStart1 <= end2 && end2 < end1) {
            return true;
        }
        int afterStart2 = start2 + 1;
        if (afterStart2 <= start1 && start1 < end2) {
            return true;
        }
        if (afterStart2 <= end1 && end1 < end2) {
            return true;
        }
        // Identical intervals are not caught by the strict checks above, so they are tested here.
        if (start1 == start2 && end1 == end2) {
            return true;
        }
        return false;
    }

    /**
     * Returns true with the focus id of the first entry in list that overlaps any entry of currentList,
     * comparing minutes only. The fallback 0 is also a real focus id, so read the flag first.
     * Empty lists give false.
     */
    public final Pair<Boolean, Integer> findOverlapping(List<ScheduleEntry> list, List<ScheduleEntry> currentList) {
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(currentList, "currentList");
        for (ScheduleEntry scheduleEntry : list) {
            int start = scheduleEntry.getStart();
            int end = scheduleEntry.getEnd();
            for (ScheduleEntry current : currentList) {
                // The list is scanned in order with an early return, so when several entries
                // clash, the id returned is that of the earliest one in list.
                if (intervalsOverlap(start, end, current.getStart(), current.getEnd())) {
                    return new Pair<>(true, scheduleEntry.getId());
                }
            }
        }
        return new Pair<>(false, 0);
    }

    public final List<ScheduleEntry> createEntriesForFocus(ScheduleEntity scheduleEntity) {
        Intrinsics.checkNotNullParameter(scheduleEntity, "focus");
        ArrayList<ScheduleEntry> entries = new ArrayList<>();
        // Repeat above 128 yields one entry for today. A repeat of exactly 128 takes the bitmask
        // path.
        if (scheduleEntity.getScheduleRepeat() > 128) {
            // The entry is built for the weekday of the device's current calendar.
            entries.add(buildEntry(toIsoDayIndex(Calendar.getInstance().get(Calendar.DAY_OF_WEEK)), scheduleEntity));
        } else {
            int scheduleRepeat = (int) scheduleEntity.getScheduleRepeat();
            for (DayFlag dayFlag : AppSettingsKt.getWeekDays()) {
                // A flag counts only when all of its bits are set in the mask. For example, a mask
                // of 5 matches the flags 1 and 4.
                if ((dayFlag.getFlag() & scheduleRepeat) == dayFlag.getFlag()) {
                    entries.add(buildEntry(dayFlag.getDayIndex(), scheduleEntity));
                }
            }
        }
        return entries;
    }

    public final List<ScheduleEntry> createEntriesForFocuses(List<ScheduleEntity> list) {
        Intrinsics.checkNotNullParameter(list, "focuses");
        ArrayList<ScheduleEntry> entries = new ArrayList<>();
        // Applies the same per-record logic as createEntriesForFocus and concatenates the results
        // in list order.
        for (ScheduleEntity scheduleEntity : list) {
            if (scheduleEntity.getScheduleRepeat() > 128) {
                entries.add(buildEntry(toIsoDayIndex(Calendar.getInstance().get(Calendar.DAY_OF_WEEK)), scheduleEntity));
            } else {
                int scheduleRepeat = (int) scheduleEntity.getScheduleRepeat();
                for (DayFlag dayFlag : AppSettingsKt.getWeekDays()) {
                    if ((dayFlag.getFlag() & scheduleRepeat) == dayFlag.getFlag()) {
                        entries.add(buildEntry(dayFlag.getDayIndex(), scheduleEntity));
                    }
                }
            }
        }
        return entries;
    }

    public final int getHours(int minutes) {
        // Uses integer division, so 125 minutes gives 2.
        return minutes / 60;
    }

    public final String formatHours(int minutes) {
        // Pads to two digits, so 125 gives "02"; 6000 minutes or more gives three digits.
        String format = String.format("%02d", getHours(minutes));
        Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
        return format;
    }

    public final int getMinutes(int minutes) {
        // 125 gives 5. A negative input gives a negative remainder.
        return minutes % 60;
    }

    public final String formatMinutes(int minutes) {
        String format = String.format("%02d", getMinutes(minutes));
        Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
        return format;
    }

    public final String formatTime(int minutes) {
        // 125 gives "02:05". Hours do not wrap at 24, so 1500 gives "25:00".
        return formatHours(minutes) + ':' + formatMinutes(minutes);
    }

    public final String getScheduleSummary(Context context, ScheduleEntity scheduleEntity) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (scheduleEntity == null) {
            String notSet = context.getString(R.string.not_set);
            Intrinsics.checkNotNullExpressionValue(notSet, "context.getString(R.string.not_set)");
            return notSet;
        }
        Log.d("ScheduleUtils", "getScheduleSummary: " + scheduleEntity);
        if (scheduleEntity.getScheduleRepeat() > 128) {
            String dayLabel = context.getString(isUpcoming(scheduleEntity) ? R.string.today : R.string.tomorrow);
            Intrinsics.checkNotNullExpressionValue(dayLabel, "context.getString(\n     \u2026omorrow\n                )");
            return dayLabel;
        } else if (((int) scheduleEntity.getScheduleRepeat()) == 127) {
            String everyday = context.getString(R.string.everyday);
            Intrinsics.checkNotNullExpressionValue(everyday, "context.getString(R.string.everyday)");
            return everyday;
        } else {
            String[] dayNames = context.getResources().getStringArray(R.array.dayOfWeek);
            Intrinsics.checkNotNullExpressionValue(dayNames, "context.resources.getStr\u2026gArray(R.array.dayOfWeek)");
            List<String> days = new ArrayList<>();
            int length = dayNames.length;
            int index = 0;
            int day = 0;
            // A day is included when bit 2^day is set in the repeat mask.
            while (index < length) {
                String dayName = dayNames[index];
                int scheduleRepeat = (int) scheduleEntity.getScheduleRepeat();
                // Math.pow(2, day) picks bit day. With a mask of 5, the first and third names in
                // the dayOfWeek array are listed.
                if ((((int) Math.pow(2.0, day)) & scheduleRepeat) == ((int) Math.pow(2.0, day))) {
                    days.add(dayName);
                }
                index++;
                day++;
            }
            // A limit of -1 means every matched day is joined, with no truncation.
            return context.getString(R.string.every) + ' ' + CollectionsKt.joinToString(days, ", ", "", "", -1, "...", null);
        }
    }

    /**
     * Converts minutes from midnight to epoch millis, so 90 gives start of today plus 5,400,000.
     * The product is computed in int, so minutes must stay below 35,792.
     */
    public final long toMillis(int minutes) {
        return ((long) (minutes * 60 * 1000)) + TimeUtil.INSTANCE.getStartOfToday();
    }

    static {
        // Creates the single shared instance when the class is first loaded.
        instance = new ScheduleUtils();
    }
}
