package app.model

/**
 * The seven weekdays as repeat-mask bits, Monday (bit 0, day index 0) to Sunday (bit 6, day index 6).
 */
enum class DayFlag(val flag: Int, val dayIndex: Int) {
    Mode1(1, 0),
    Mode2(2, 1),
    Mode3(4, 2),
    Mode4(8, 3),
    Mode5(16, 4),
    Mode6(32, 5),
    Mode7(64, 6)
}
