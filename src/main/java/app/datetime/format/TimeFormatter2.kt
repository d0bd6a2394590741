package app.datetime.format

import androidx.collection.mutableScatterMapOf
import androidx.core.i18n.DateTimeFormatter
import androidx.core.i18n.DateTimeFormatterSkeletonOptions
import com.cytadex.app.InjectingApplication
import com.cytadex.core.common.util.getLocale
import java.util.Locale

class TimeFormatter2(private val context: InjectingApplication) {
    /**
     * This matches DayAndTimeFormatter's skeleton except for the month, day and weekday options,
     * so the output is the time only, e.g. "20:15".
     */
    private val skeleton = DateTimeFormatterSkeletonOptions(
        era = DateTimeFormatterSkeletonOptions.Era.a,
        year = DateTimeFormatterSkeletonOptions.Year.a,
        month = DateTimeFormatterSkeletonOptions.Month.c,
        day = DateTimeFormatterSkeletonOptions.Day.c,
        weekDay = DateTimeFormatterSkeletonOptions.WeekDay.c,
        period = DateTimeFormatterSkeletonOptions.Period.a,
        hour = DateTimeFormatterSkeletonOptions.Hour.b,
        minute = DateTimeFormatterSkeletonOptions.Minute.b,
        second = DateTimeFormatterSkeletonOptions.Second.a,
        fractionalSecond = DateTimeFormatterSkeletonOptions.FractionalSecond.a,
        timezone = DateTimeFormatterSkeletonOptions.Timezone.a
    )
    /**
     * One formatter per locale. MutableScatterMap is not thread-safe, so access is locked on the
     * map.
     */
    private val localeFormatters = mutableScatterMapOf<Locale, DateTimeFormatter>()

    fun formatTime(millis: Long): String {
        // The locale is read on every call, so a change picks up a different cached formatter.
        val locale = context.getLocale()
        val timeFormatter = synchronized(localeFormatters) {
            localeFormatters.getOrPut(locale) {
                DateTimeFormatter(
                    context,
                    skeleton,
                    locale
                )
            }
        }


        // Formatting runs outside the lock, on the shared cached formatter.
        return timeFormatter.format(millis)
    }
}
