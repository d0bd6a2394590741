package com.cytadex.util.time

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.format.DateUtils
import android.text.style.ForegroundColorSpan

import app.resources4.DrawableIds
import app.resources4.ResourceIds
import app.resources4.StringResources

import app.util3.AttributeUtils

import drawables.DrawableUtils

import spans.TimeSpans

import java.util.concurrent.TimeUnit

/**
 * Handles the building of formatted and styled time strings from time objects.
 *
 * @param spanSystem The type of spans to use when formatting text (relative times, such as 2m).
 */
class TimeFormatter(private val spanSystem: MinutesSpanFormatter.SpanSystem) {

    /**
     * A formatted time, with an optional icon, label, time type, units and description.
     */
    data class TimeText(@JvmField val icon: Drawable? = null, @JvmField val label: CharSequence? = null, @JvmField val timeType: TimeType? = null, @JvmField val text: CharSequence, @JvmField val units: CharSequence? = null, @JvmField val description: CharSequence? = null)

    enum class TimeType {
        NOW, FREQUENCY, RELATIVE, ABSOLUTE
    }

    /**
     * Icon and time type come from the first time only, units from the last; an empty list yields
     * the not-available text with no icon or units.
     */
    fun buildMultiTimeText(context: Context, now: Long, times: List<Time>): TimeText {
        if (times.isEmpty()) {
            return TimeText(icon = null, label = null, timeType = null,
                text = context.getString(StringResources.units_time_na), units = null)
        }
        val sb = SpannableStringBuilder()

        var iconDrawable: Drawable? = null
        var timeType: TimeType? = null
        var units: CharSequence? = null

        // After the loop this holds the last time's minutes, which decide the units below.
        var minutesNext = 0L
        for ((index, time) in times.withIndex()) {
            minutesNext = TimeFormats.minutesBetween(now, time.timeMillis)
            val presentationType = TimeFormats.getPresentationType(time)
            if (index == 0) {
                iconDrawable = when {
                    TimeFormats.hasHeavyTraffic(time) && presentationType != null -> DrawableUtils.getDrawable(context, DrawableIds.anim_traffic_delay, presentationType.primaryColorAttrId)
                    presentationType != null -> DrawableUtils.getDrawable(context, presentationType.iconResId, presentationType.primaryColorAttrId)

                    else -> null
                }
                timeType = when {
                    spanSystem.isNow(minutesNext) -> TimeType.NOW
                    isWithinAbsoluteThreshold(minutesNext, context, time) -> TimeType.RELATIVE
                    else -> TimeType.ABSOLUTE
                }
            }
            if (sb.isNotEmpty()) {
                sb.append(", ")
            }
            val timeFormatted = formatArrival(minutesNext, context, time)
            sb.append(timeFormatted)
            // Must follow the append: the span covers the last timeFormatted.length characters of
            // sb, so only this entry is colored.
            applyColorSpan(context, presentationType, sb, timeFormatted)
        }

        // Only add units at the end of the last one.
        val lastTime = times.last()
        // A canceled last time gets no units, nor does one shown as a time of day.
        if (Time.Status.CANCELED != lastTime.status && isWithinAbsoluteThreshold(minutesNext, context, lastTime))  {
            units = spanSystem.getSpanUnit(context, minutesNext)
        }
        return TimeText(iconDrawable, null, timeType, sb, units)
    }

    /** Builds a [TimeText] based on the given [Time] object. If [time] is null, shows time as not available. */
    fun buildTimeText(now: Long, context: Context, time: Time?): TimeText {
        if (time == null) {
            return TimeText(label = null, timeType = null,
                text = context.getString(StringResources.units_time_na), units = null)
        }
        // Seconds truncate to minutes: an interval of 90..600 seconds shows as 1..10, and 30..59
        // seconds as a single 0.
        time.schedule?.let { schedule ->
            val fromMinutes = TimeUnit.SECONDS.toMinutes(schedule.interval.min.toLong())
            val toMinutes = TimeUnit.SECONDS.toMinutes(schedule.interval.max.toLong())
            // A negative or inverted interval is skipped, and the time falls through to arrival
            // formatting.
            if (fromMinutes >= 0 && fromMinutes <= toMinutes) {
                val timeFormatted: CharSequence
                if (toMinutes > fromMinutes) {
                    timeFormatted = context.getString(StringResources.time_range, spanSystem.formatSpan(context, fromMinutes), spanSystem.formatSpan(context, toMinutes))
                } else {
                    timeFormatted = spanSystem.formatSpan(context, fromMinutes)
                }
                return TimeText(null, context.getString(StringResources.time_display_every), TimeType.FREQUENCY, timeFormatted,
                    spanSystem.getSpanUnit(context, fromMinutes))
            }
        }
        val minutesNext = TimeFormats.minutesBetween(now, time.timeMillis)
        val presentationType = TimeFormats.getPresentationType(time)
        // Heavy traffic shows the traffic-delay icon.
        val iconDrawable = when {
            TimeFormats.hasHeavyTraffic(time) && presentationType != null -> DrawableUtils.getDrawable(context, DrawableIds.anim_traffic_delay, presentationType.primaryColorAttrId)
            presentationType != null -> DrawableUtils.getDrawable(context, presentationType.iconResId, presentationType.primaryColorAttrId)

            else -> null
        }
        // Only times beyond the next day get a relative-day label.
        val timeTypeLabel: String? = if (TimeFormats.isWithinNextDay(time.timeMillis)) null else TimeFormats.formatRelativeDay(context, time.timeMillis)

        val timeType: TimeType
        // Every branch formats the same way; the branch only picks the time type, with NOW checked
        // first.
        val text = when {
            spanSystem.isNow(minutesNext) -> {
                timeType = TimeType.NOW
                formatArrival(minutesNext, context, time)
            }

            isWithinAbsoluteThreshold(minutesNext, context, time) -> {
                timeType = TimeType.RELATIVE
                formatArrival(minutesNext, context, time)
            }

            else -> {
                timeType = TimeType.ABSOLUTE
                formatArrival(minutesNext, context, time)
            }
        }.let { SpannableString(it) }
        // Set the text color according to the presentation type.
        applyColorSpan(context, presentationType, text, text)
        // Canceled times get no units; others get them only when shown as a relative span.
        val units = when (Time.Status.CANCELED) {
            time.status -> null
            else ->  if (isWithinAbsoluteThreshold(minutesNext, context, time)) spanSystem.getSpanUnit(context, minutesNext) else null
        }
        return TimeText(iconDrawable, timeTypeLabel, timeType, text, units,
            description = presentationType?.takeIf { it.textResId != 0 }?.let {
                context.getString(it.textResId)
            }
        )
    }

    /**
     * Formats the arrival time: a canceled message if [time] is canceled, a relative span if it is
     * within the absolute time threshold, else the time of day.
     *
     * @param minutesNext     The minutes until [time].
     * @param context         A context for fetching time formats.
     * @param time            The time to format.
     */
    private fun formatArrival(minutesNext: Long, context: Context, time: Time): CharSequence {
        // A canceled time always shows its time of day, even within the threshold.
        return when (Time.Status.CANCELED) {
            time.status -> TimeSpans.formatCanceledArrival(DateUtils.formatDateTime(context, time.timeMillis, DateUtils.FORMAT_SHOW_TIME or DateUtils.FORMAT_NO_NOON or DateUtils.FORMAT_NO_MIDNIGHT))
            else -> if (isWithinAbsoluteThreshold(minutesNext, context, time)) spanSystem.formatSpan(context, minutesNext) else DateUtils.formatDateTime(context, time.timeMillis, DateUtils.FORMAT_SHOW_TIME or DateUtils.FORMAT_NO_NOON or DateUtils.FORMAT_NO_MIDNIGHT)
        }
    }

    private companion object {

        private fun applyColorSpan(context: Context, presentationType: TimePresentationType?, spannable: Spannable, timeFormatted: CharSequence) {
            if (presentationType != null) {
                val primaryColor = AttributeUtils.resolveAttribute2(context, presentationType.primaryColorAttrId).data
                // Colors only the tail of spannable as long as timeFormatted; passing the same
                // text for both colors all of it.
                spannable.setSpan(ForegroundColorSpan(primaryColor), spannable.length - timeFormatted.length, spannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }

        /**
         * Determines if the arrival should be shown as a relative span: [minutesUntilTime] is within the
         * absolute time threshold and [time] is not real-time.
         */
        private fun isWithinAbsoluteThreshold(minutesUntilTime: Long, context: Context, time: Time): Boolean {
            // Both ends are inclusive: with a threshold of 60, 0 to 60 minutes is relative, while
            // 61 or a negative value is not; real-time times are never relative.
            return minutesUntilTime in 0..context.resources.getInteger(ResourceIds.absoluteTimeThresholdInMinutes) && !time.isRealTime
        }
    }
}
