package app.datetime.format

import com.cytadex.app.InjectingApplication

class MonthDayFormatter(
    private val context: InjectingApplication<*, *, *>,
    private val formatDayUseCase: DayFormatter
) {
    /**
     * Abbreviated month, weekday and day. It is built once with the default locale, not
     * LocaleUtils.getLocale(context).
     */
    private val monthDayPattern = android.icu.text.DateFormat.getPatternInstance("MMMEd")
}
