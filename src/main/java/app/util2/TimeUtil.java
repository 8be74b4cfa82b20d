/*
 * Stateless time helpers, reached through INSTANCE, that use the default time zone and Calendar.
 */
package app.util2;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public final class TimeUtil {
    public static final TimeUtil INSTANCE = new TimeUtil();

    /**
     * Fixed at 86,400,000 milliseconds.
     */
    private static final long MILLIS_PER_DAY = 24L * 60L * 60L * 1000L;
    private static final int MINUTES_PER_DAY = 24 * 60;

    private TimeUtil() {
    }

    public final String formatClock(long millis) {
        // A new formatter is made on each call, in the default time zone, with 24-hour output.
        var format = new SimpleDateFormat("HH:mm");
        Date date = new Date(millis);
        return format.format(date);
    }

    /**
     * Integer division drops the partial seconds. For example, 3,725,000 ms is 3725 s, which is
     * "1h 2m" with the seconds left out, and 45,000 ms is "0m 45s".
     */
    public final String formatDuration(long millis) {
        long seconds = millis / 1000L;
        if (seconds < 60L) {
            return String.format("%sm %ss", 0, seconds);
        } else if (seconds < 60L * 60L) {
            return String.format("%sm %ss", seconds / 60L, seconds % 60L);
        } else {
            return String.format("%sh %sm", seconds / 3600L, seconds % 3600L / 60L);
        }
    }

    public final long getMillisPerDay() {
        return MILLIS_PER_DAY;
    }

    /**
     * dayOfWeek takes Calendar.DAY_OF_WEEK values (SUNDAY = 1 to SATURDAY = 7). The day is found
     * within the current week, so it can be before or after today.
     */
    public final long getStartOfDayOfWeek(int dayOfWeek) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_WEEK, dayOfWeek);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /**
     * Takes the current time and zeroes the hour, minute, second and millisecond, giving local
     * midnight.
     */
    public final long getStartOfToday() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    public final int getMinutesPerDay() {
        // Fixed at 1440.
        return MINUTES_PER_DAY;
    }
}
