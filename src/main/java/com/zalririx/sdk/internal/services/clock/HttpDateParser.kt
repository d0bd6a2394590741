package com.zalririx.sdk.internal.services.clock

import java.text.ParseException
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Reads an HTTP Date header. Servers send the IMF-fixdate form ("Sun, 06 Nov 1994 08:49:37 GMT");
 * the two obsolete forms HTTP still allows (RFC 850 and asctime) are read too.
 */
object HttpDateParser {

    private val PATTERNS = arrayOf(
        "EEE, dd MMM yyyy HH:mm:ss zzz",
        "EEEE, dd-MMM-yy HH:mm:ss zzz",
        "EEE MMM d HH:mm:ss yyyy",
    )

    /** Throws ParseException when the text is in none of the three forms. */
    @JvmStatic
    @Throws(ParseException::class)
    fun parse(text: String): Date {
        for (pattern in PATTERNS) {
            val format = SimpleDateFormat(pattern, Locale.US)
            format.timeZone = TimeZone.getTimeZone("GMT")
            format.isLenient = false
            val position = ParsePosition(0)
            val date = format.parse(text.trim(), position)
            if (date != null && position.index == text.trim().length) {
                return date
            }
        }
        throw ParseException("not an HTTP date: $text", 0)
    }
}
