/*
 * Turns a DateSkeleton into a formatter once, at construction, and formats epoch milliseconds with
 * it. The skeleton string is adjusted before the SkeletonFormatter is built. On Android 9 and
 * below every "B" is removed. A 'j' hour symbol becomes 'h' or 'H', chosen from the system
 * 12/24-hour setting or, if that is unset, from the locale. format then points the formatter's
 * shared dateFormat at the default time zone on every call.
 */
package app.datetime

import android.icu.text.DateFormat
import android.icu.text.SimpleDateFormat
import android.icu.util.TimeZone
import android.os.Build
import android.provider.Settings
import com.cytadex.app.InjectingApplication
import java.text.FieldPosition
import java.util.Calendar
import java.util.Locale

/**
 * Formats times from a date skeleton, honoring the system 12/24-hour setting.
 */
class TimeFormatter2(context: InjectingApplication<*, *, *>, options: DateSkeleton, locale: Locale) {

    val formatter = run {
        var string = options.toString()

        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            string = string.replace(
                oldValue = "B",
                newValue = ""
            )
        }

        if (string.contains('j')) {

            // The setting is read as a string; any value other than "12" or "24", including null
            // when it is unset, takes the locale fallback.
            val systemDateFormat = Settings.System.getString(context.contentResolver, Settings.System.TIME_12_24)
            if ("12" == systemDateFormat) {

                string = string.replace('j', 'h')

            } else if ("24" == systemDateFormat) {

                string = string.replace('j', 'H')

            } else {

                // Fall back to the locale's preferred hour cycle.
                val systemPattern = DateFormat.getInstanceForSkeleton("jm", locale).let { if (it is SimpleDateFormat) it.toPattern() else android.text.format.DateFormat.getBestDateTimePattern(locale, "jm") }

                // A locale "jm" pattern without 'H' is taken as 12-hour. Example: "h:mm a" turns
                // "jm" into "hm". Otherwise 'j' stays for SkeletonFormatter to handle.
                if (!systemPattern.contains('H')) {

                    // 12 (AM/PM)
                    string.replace("a", "")
                    string = string.replace('j', 'h')
                }
            }
        }

        SkeletonFormatter(string, locale)
    }

    fun format(timeInMillis: Long): String {

        // A default java.util.Calendar supplies the device's current time zone id for the ICU
        // calendar below.
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timeInMillis

        val result = StringBuffer()

        // ICU Calendar.
        val icuCalendar = android.icu.util.Calendar.getInstance(TimeZone.getTimeZone(calendar.timeZone.id), formatter.locale)

        val dateFormat = formatter.dateFormat
        // Setting the calendar changes the formatter's shared dateFormat on every call, so output
        // follows the current default zone.
        dateFormat.calendar = icuCalendar
        dateFormat.format(calendar.timeInMillis, result, FieldPosition(0))
        return result.toString()
    }
}
