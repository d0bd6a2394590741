/*
 * Picks a format by how far a timestamp lies from today. Today gives the time only, yesterday or
 * tomorrow gives a relative day plus the time, and any other day gives a locale-specific month,
 * day, weekday and time. For that last case it builds one DateTimeFormatter per locale from a
 * fixed skeleton and caches it.
 */
package app.datetime.format

import android.text.format.DateUtils
import androidx.collection.mutableScatterMapOf
import androidx.core.i18n.DateTimeFormatter
import androidx.core.i18n.DateTimeFormatterSkeletonOptions
import com.cytadex.app.InjectingApplication
import com.cytadex.core.common.util.LocaleUtils
import java.util.Locale
import kotlin.time.Duration.Companion.days

/**
 * Formats a day and a time.
 * Example:
 * "20:15"
 * "Tomorrow, 20:15"
 * "Apr 15, 20:12"
 */
class DayAndTimeFormatter(
    private val context: InjectingApplication<*, *, *>,
    private val formatDayUseCase: DayFormatter,
    private val formatTimeUseCase: TimeFormatter2
) {
    /**
     * Leaves out era, year, seconds and time zone, so a distant date never shows its year.
     */
    private val skeleton = DateTimeFormatterSkeletonOptions(
        era = DateTimeFormatterSkeletonOptions.Era.NONE,
        year = DateTimeFormatterSkeletonOptions.Year.NONE,
        month = DateTimeFormatterSkeletonOptions.Month.ABBREVIATED,
        day = DateTimeFormatterSkeletonOptions.Day.NUMERIC,
        weekDay = DateTimeFormatterSkeletonOptions.WeekDay.ABBREVIATED,
        period = DateTimeFormatterSkeletonOptions.Period.NONE,
        hour = DateTimeFormatterSkeletonOptions.Hour.NUMERIC,
        minute = DateTimeFormatterSkeletonOptions.Minute.NUMERIC,
        second = DateTimeFormatterSkeletonOptions.Second.NONE,
        fractionalSecond = DateTimeFormatterSkeletonOptions.FractionalSecond.NONE,
        timezone = DateTimeFormatterSkeletonOptions.Timezone.NONE
    )

    private val localeFormatters = mutableScatterMapOf<Locale, DateTimeFormatter>()

    fun formatDayAndTime(millis: Long): String {
        // Shifting the timestamp by one day tests whether it falls on an adjacent day. For
        // tomorrow at 20:15, millis minus a day falls today, which selects the second branch.
        return if (DateUtils.isToday(millis)) {
            // example: 20:15.
            formatTimeUseCase.formatTime(millis)
        } else if (DateUtils.isToday(millis - 1.days.inWholeMilliseconds) || DateUtils.isToday(millis + 1.days.inWholeMilliseconds)) {
            // example: Tomorrow, 20:15.
            "${formatDayUseCase.formatDay(millis)}, ${formatTimeUseCase.formatTime(millis)}"
        } else {
            // example: ‎Apr‎ 15, 20:12.
            val locale = LocaleUtils.getLocale(context)
            // The lock guards the shared map. A changed locale adds a new entry rather than
            // replacing the old one.
            val timeFormatter = synchronized(localeFormatters) {
                localeFormatters.getOrPut(locale) {
                    DateTimeFormatter(
                        context,
                        skeleton,
                        locale
                    )
                }
            }

            timeFormatter.format(millis)
        }
    }
}
