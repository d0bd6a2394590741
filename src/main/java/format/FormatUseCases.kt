package format

import app.datetime.format.DateFormatters
import com.cytadex.domain.icu.measure.FormatDurationUseCase
import com.cytadex.domain.icu.measure.LocalizedFormatter
import com.cytadex.domain.icu.measure.MinutesFormatter

/**
 * The app's formatters in one holder, so that view models and mappers take a single dependency.
 * Times and counts follow the app's locale.
 */
class FormatUseCases(
    val dateTime: DateFormatters,
    private val minutesFormatter: MinutesFormatter,
    private val countFormatter: LocalizedFormatter,
    val formatDurationUseCase: FormatDurationUseCase
) {
    /** A clock time, e.g. "20:15". */
    fun formatTime(millis: Long): String = dateTime.formatTime.formatTime(millis)

    /** A number of minutes without its unit, e.g. "5". */
    fun formatMinutes(minutes: Long): String = LocalizedFormatter.formatCount(countFormatter, minutes)

    /** A number of minutes with its unit, e.g. "5 min". */
    fun formatMinutesWithUnit(minutes: Long): String = minutesFormatter.formatMinutes(minutes)
}
