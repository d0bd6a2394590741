/*
 * Formats a timestamp as hour and minute in the current app locale. It builds one
 * DateTimeFormatter per locale from a fixed skeleton and reuses it on later calls.
 */
package app.datetime.format

import androidx.collection.mutableScatterMapOf
import androidx.core.i18n.DateTimeFormatter
import androidx.core.i18n.DateTimeFormatterSkeletonOptions
import com.cytadex.app.InjectingApplication
import com.cytadex.core.common.util.LocaleUtils
import java.util.Locale

class TimeFormatter2(private val context: InjectingApplication<*, *, *>) {
    /**
     * Only hour and minute are set; every date, period, second and zone field is NONE.
     */
    private val skeleton = DateTimeFormatterSkeletonOptions(
        era = DateTimeFormatterSkeletonOptions.Era.NONE,
        year = DateTimeFormatterSkeletonOptions.Year.NONE,
        month = DateTimeFormatterSkeletonOptions.Month.NONE,
        day = DateTimeFormatterSkeletonOptions.Day.NONE,
        weekDay = DateTimeFormatterSkeletonOptions.WeekDay.NONE,
        period = DateTimeFormatterSkeletonOptions.Period.NONE,
        hour = DateTimeFormatterSkeletonOptions.Hour.NUMERIC,
        minute = DateTimeFormatterSkeletonOptions.Minute.NUMERIC,
        second = DateTimeFormatterSkeletonOptions.Second.NONE,
        fractionalSecond = DateTimeFormatterSkeletonOptions.FractionalSecond.NONE,
        timezone = DateTimeFormatterSkeletonOptions.Timezone.NONE
    )
    private val localeFormatters = mutableScatterMapOf<Locale, DateTimeFormatter>()

    fun formatTime(millis: Long): String {
        // The locale is read on each call, so a changed app locale selects or creates a different
        // cached formatter.
        val locale = LocaleUtils.getLocale(context)
        // Only the map lookup and insert run under the lock. The first call for a locale creates
        // the formatter, and later calls reuse it.
        val timeFormatter = synchronized(localeFormatters) {
            localeFormatters.getOrPut(locale) {
                DateTimeFormatter(
                    context,
                    skeleton,
                    locale
                )
            }
        }


        return timeFormatter.format(millis)
    }
}
