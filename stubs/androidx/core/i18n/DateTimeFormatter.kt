/*
 * Stand-in for androidx.core:core-i18n, which no registry here serves. It formats through the
 * platform's ICU: the best pattern for the skeleton in the given locale.
 * Only the members the app calls are here.
 */
package androidx.core.i18n

import android.content.Context
import android.icu.text.DateTimePatternGenerator
import android.icu.text.SimpleDateFormat
import android.provider.Settings
import java.util.Date
import java.util.Locale

/** Formats instants with the fields of [options], in the order and style of [locale]. */
class DateTimeFormatter(context: Context, options: DateTimeFormatterSkeletonOptions, locale: Locale) {

    private val format = SimpleDateFormat(
        DateTimePatternGenerator.getInstance(locale).getBestPattern(skeletonRespectingPrefs(context, options.toSkeleton())),
        locale
    )

    /** The user's 12- or 24-hour setting, when set, decides the hour that "j" leaves to the locale. */
    private fun skeletonRespectingPrefs(context: Context, skeleton: String): String =
        when (Settings.System.getString(context.contentResolver, Settings.System.TIME_12_24)) {
            "12" -> skeleton.replace('j', 'h')
            "24" -> skeleton.replace('j', 'H')
            else -> skeleton
        }

    fun format(millis: Long): String = synchronized(format) { format.format(Date(millis)) }
}
