/*
 * Splits a Duration into days, hours, minutes and seconds with toComponents. Each part is
 * formatted with a SHORT-width MeasureFormat that is cached per locale. All four parts are
 * returned as DurationUnits, each holding its value, its text and the unit-name range found by
 * UnitIndexFinder.
 */
package com.cytadex.domain.icu.measure

import android.icu.text.MeasureFormat
import android.icu.util.Measure
import android.icu.util.MeasureUnit
import androidx.collection.mutableScatterMapOf
import com.cytadex.app.InjectingApplication
import com.cytadex.core.common.util.LocaleUtils
import java.util.Locale
import kotlin.time.Duration

/**
 * Formats a duration based on the specified locale.
 *
 * @property context The app context
 */
class FormatDurationUseCase(private val context: InjectingApplication<*, *, *>) {

    private val formatCache = mutableScatterMapOf<Locale, MeasureFormat>()

    /** The app context and a format cache of its own, for callers that format with other widths. */
    val measureFormatter = MeasureFormatProvider(context)

    /**
     * @param duration The duration to format.
     */
    operator fun invoke(duration: Duration): DurationUnits = duration.toComponents { days, hours, minutes, seconds, _ ->
        val locale = LocaleUtils.getLocale(context)
        // Lookup and creation happen under the map's lock, so each locale gets one format; entries
        // are never evicted.
        val formatter = synchronized(formatCache) {
            formatCache[locale] ?: MeasureFormat.getInstance(locale, MeasureFormat.FormatWidth.SHORT).also { format ->
                formatCache[locale] = format
            }
        }
        // All four parts are formatted even when zero; for example, 90 minutes gives 0 days, 1
        // hour, 30 minutes and 0 seconds, and DurationUnits.formatted drops the zero parts later.
        val formattedDays = formatter.formatMeasures(Measure(days, MeasureUnit.DAY))
        val formattedHours = formatter.formatMeasures(Measure(hours, MeasureUnit.HOUR))
        val formattedMinutes = formatter.formatMeasures(Measure(minutes, MeasureUnit.MINUTE))
        val formattedSeconds = formatter.formatMeasures(Measure(seconds, MeasureUnit.SECOND))

        // toComponents gives days as a Long and the other parts as Int, so only those are widened.
        DurationUnits(
            days = DurationUnit(days, formattedDays, UnitIndexFinder.find(formattedDays)),
            hours = DurationUnit(hours.toLong(), formattedHours, UnitIndexFinder.find(formattedHours)),
            minutes = DurationUnit(minutes.toLong(), formattedMinutes, UnitIndexFinder.find(formattedMinutes)),
            seconds = DurationUnit(seconds.toLong(), formattedSeconds, UnitIndexFinder.find(formattedSeconds)),
        )
    }
}
