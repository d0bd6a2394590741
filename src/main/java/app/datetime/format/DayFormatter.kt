/*
 * Formats a timestamp as a relative day name, using an ICU date format cached per locale.
 */
package app.datetime.format

import android.icu.text.DateFormat
import android.icu.text.DisplayContext
import androidx.collection.mutableScatterMapOf
import com.cytadex.app.InjectingApplication
import com.cytadex.core.common.util.LocaleUtils
import java.util.Date
import java.util.Locale

class DayFormatter(private val context: InjectingApplication<*, *, *>) {
    private val localeFormatters = mutableScatterMapOf<Locale, android.icu.text.DateFormat>()

    fun formatDay(millis: Long): String {
        val locale = LocaleUtils.getLocale(context)
        val dateFormat = synchronized(localeFormatters) {
            localeFormatters.getOrPut(locale) {
                // RELATIVE_SHORT yields words such as "Tomorrow" for nearby days.
                android.icu.text.DateFormat.getDateInstance(DateFormat.RELATIVE_SHORT, locale)
            }
        }
        // setContext changes the shared format object, so it and format run under one lock on that
        // object, which keeps concurrent callers from interleaving.
        return synchronized(dateFormat) {
            dateFormat.setContext(DisplayContext.CAPITALIZATION_FOR_STANDALONE)

            // returns a relative day, e.g., "Tomorrow".
            dateFormat.format(Date(millis))
        }
    }
}
