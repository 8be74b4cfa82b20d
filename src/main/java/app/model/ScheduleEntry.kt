package app.model

/**
 * One run of a schedule: start and end are minutes from Monday 00:00 of the week, day its day index.
 * repeating is false for a one-off schedule.
 */
data class ScheduleEntry(val id: Int, val day: Int, val start: Int, val end: Int, val repeating: Boolean, val enabled: Int)
