package com.belsavik.justride.sdk.ui.features.universalticket.components

import android.content.res.Resources
import com.belsavik.justride.sdk.R
import com.belsavik.justride.sdk.helpers.TimeDurationUtils
import com.belsavik.justride.sdk.models.ticket.UsagePeriodInfo
import java.text.DateFormat
import java.util.Date

/**
 * One shared instance used by every call in this file.
 */
private val timeDurationUtils = TimeDurationUtils()

/**
 * Formats the given date with the date-time format.
 */
private fun formatDateTime(date: Date): String {
    val formatter = getDateTimeFormat()
    return formatter.format(date)
}

/**
 * We'll show this as a short date/short time pair.
 */
private fun getDateTimeFormat(): DateFormat {
    // Built on each call, so it follows the default locale at the time of the call.
    return DateFormat.getDateTimeInstance(
        DateFormat.SHORT,
        DateFormat.SHORT
    )
}

/**
 * Creates the duration warning text from the effective duration and the expiry date.
 */
internal fun UsagePeriodInfo.getDurationWarningText(resources: Resources): String {
    val effectiveDurationMillis = effectiveDurationMillis
    val days = timeDurationUtils.getDaysFromMilliseconds(effectiveDurationMillis)
    val hours = timeDurationUtils.getHoursFromMillisecondsThatAreNotADay(effectiveDurationMillis)
    val minutes = timeDurationUtils.getMinutesFromMillisecondsThatAreNotAnHour(effectiveDurationMillis)
    val seconds = timeDurationUtils.getSecondsFromMillisecondsThatAreNotAMinute(effectiveDurationMillis)

    // A separator is added only when a later part follows. For example, days 1, hours 0 and
    // minutes 5 gives "1 day, 5 minutes" with no trailing comma.
    var durationString = ""
    val separator = ", "

    // Days portion.
    if (days > 0) {
        durationString += resources.getQuantityString(R.plurals.com_belsavik_justride_sdk_days, days, days)
        // With days only, nothing follows, so no separator is added.
        if (minutes > 0 || hours > 0) {
            durationString += separator
        }
    }

    // Hours portion.
    if (hours > 0) {
        durationString += resources.getQuantityString(R.plurals.com_belsavik_justride_sdk_hours, hours, hours)
        if (minutes > 0) {
            durationString += separator
        }
    }

    // Minutes portion.
    if (minutes > 0) {
        durationString += resources.getQuantityString(R.plurals.com_belsavik_justride_sdk_minutes, minutes, minutes)
    }

    // Seconds portion.
    if (seconds > 0 && days == 0 && hours == 0 && minutes == 0) {
        // We don't care about showing seconds if there's any other part of the duration.
        // We just want to know whether we should show "a few seconds" if there aren't any
        // other portions.
        durationString = resources.getString(R.string.com_belsavik_justride_sdk_a_few_seconds)
    }

    val formattedExpiryDate = formatDateTime(expiryDate)
    return resources.getString(R.string.com_belsavik_justride_sdk_ticket_effective_duration_disclaimer, durationString, formattedExpiryDate)
}
