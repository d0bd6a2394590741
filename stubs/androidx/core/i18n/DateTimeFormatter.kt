/*
 * Stand-in for androidx.core:core-i18n, which no registry here serves. It formats through the
 * platform's ICU: the best pattern for the skeleton in the given locale.
 * Only the members the app calls are here.
 */
package androidx.core.i18n

import android.content.Context
import android.icu.text.DateTimePatternGenerator
import android.icu.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Formats instants with the fields of [options], in the order and style of [locale]. */
class DateTimeFormatter(context: Context, options: DateTimeFormatterSkeletonOptions, locale: Locale) {

    private val format = SimpleDateFormat(
        DateTimePatternGenerator.getInstance(locale).getBestPattern(options.toSkeleton()),
        locale
    )

    fun format(millis: Long): String = synchronized(format) { format.format(Date(millis)) }
}
