/*
 * Bundles the four date and time formatters into one holder.
 */
package app.datetime.format

class DateFormatters(
    val formatDay: DayFormatter,
    val formatTime: TimeFormatter2,
    val formatDayAndTime: DayAndTimeFormatter,
    val formatRelativeLongDate: MonthDayFormatter
)
