package app.focus;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;

public final class DayIndices {
    public static final DayIndices instance;
    private static final ArrayList<Integer> dayIndices;

    private DayIndices() {
    }

    /**
     * Returns the same shared list on every call, so changes made by one caller reach all others.
     */
    public final ArrayList<Integer> getDayIndices() {
        return dayIndices;
    }

    static {
        instance = new DayIndices();
        dayIndices = CollectionsKt.arrayListOf(new Integer[]{0, 1, 2, 3, 4, 5, 6, 7});
    }
}
