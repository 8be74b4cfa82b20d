/*
 * Holds one list of the mode ids 0 to 7, built once when the class loads and reached through the
 * shared instance.
 */
package app.focus;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;

public final class ModeIds {
    public static final ModeIds instance;
    private static final ArrayList<Integer> modeIds;

    private ModeIds() {
    }

    /**
     * Returns the stored list itself, so any caller's change is seen by all.
     */
    public final ArrayList<Integer> getModeIds() {
        return modeIds;
    }

    static {
        instance = new ModeIds();
        modeIds = CollectionsKt.arrayListOf(new Integer[]{0, 1, 2, 3, 4, 5, 6, 7});
    }
}
