package app.entity;

/**
 * One period a focus was on, keyed by its start time. An endTime of 0 marks a session that is still open.
 */
public final class FocusSessionEntry {
    private final long startTime;
    private final long endTime;
    private final int focusId;

    public FocusSessionEntry(long startTime, long endTime, int focusId) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.focusId = focusId;
    }

    public final long getStartTime() {
        return this.startTime;
    }

    public final long getEndTime() {
        return this.endTime;
    }

    public final int getFocusId() {
        return this.focusId;
    }
}
