/*
 * Formats integers as text in the app's current locale, either with a caller-given pattern or, for
 * counts, as a plain decimal.
 */
package com.cytadex.domain.icu.measure

import com.cytadex.app.InjectingApplication
import com.cytadex.core.common.util.LocaleUtils

class LocalizedFormatter(private val context: InjectingApplication<*, *, *>) {

    fun formatWithPattern(value: Int, pattern: String): String {
        val locale = LocaleUtils.getLocale(context)
        return String.format(locale, pattern, value)
    }

    companion object {
        /**
         * Lives in the companion but still reads the instance's context, so a formatter must be
         * passed in.
         */
        fun formatCount(formatter: LocalizedFormatter, count: Long): String {
            val locale = LocaleUtils.getLocale(formatter.context)
            return String.format(locale, "%d", count)
        }
    }
}
