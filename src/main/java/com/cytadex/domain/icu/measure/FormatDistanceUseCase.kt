/*
 * Turns a distance in meters into a short, locale-formatted string in the user's measure system.
 * It reads the current measure system once, converts meters into that system's length unit,
 * switches to the system's larger or smaller unit at 1 km or 1760 yd, rounds, and formats with a
 * SHORT-width MeasureFormat cached per locale. Any length unit other than meter, kilometer, yard
 * or mile throws.
 */
package com.cytadex.domain.icu.measure

import android.icu.text.MeasureFormat
import android.icu.util.Measure
import android.icu.util.MeasureUnit
import androidx.collection.mutableScatterMapOf
import com.cytadex.app.InjectingApplication
import com.cytadex.core.common.util.LocaleUtils
import com.cytadex.data.icu.measure.MeasureSystemSource
import java.util.Locale
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.first

/**
 * Formats a distance based on the user preferred measure system and locale.
 *
 * @property context The app context
 * @property measureSystemRepository The measure system repository
 */
class FormatDistanceUseCase(private val context: InjectingApplication<*, *, *>, private val measureSystemRepository: MeasureSystemSource) {

    /**
     * One SHORT-width format per locale, created on first use under the map's lock and never
     * evicted.
     */
    private val formatCache = mutableScatterMapOf<Locale, MeasureFormat>()

    /**
     * @param distance The distance in meters to format
     */
    suspend operator fun invoke(distance: Float): String {
        // first() suspends until the flow emits, then uses only that value and ignores later
        // changes.
        val measureSystem = measureSystemRepository.getMeasureSystemFlow().first()
        val metricUnit = measureSystem.length.measureUnit
        // Yards come from meters times 1.09361, and miles are those yards divided by 1760; for
        // example, 2000 m in the mile system gives about 1.243.
        val metricDistance = when (metricUnit) {
            MeasureUnit.METER -> distance
            MeasureUnit.KILOMETER -> distance / 1000f
            MeasureUnit.YARD -> distance * 1.09361f
            MeasureUnit.MILE -> distance * 1.09361f / 1760f
            else -> error("cannot handle this measure unit")
        }
        // Picks the display unit within the system: 1500 m in the meter system becomes 1.5 km, and
        // 0.5 mi becomes 880 yd.
        val normalizedMetricDistance = when (metricUnit) {
            MeasureUnit.METER -> {
                if (metricDistance >= 1000f) {
                    metricDistance / 1000f to MeasureUnit.KILOMETER
                } else {
                    metricDistance to MeasureUnit.METER
                }
            }
            MeasureUnit.KILOMETER -> {
                if (metricDistance >= 1f) {
                    metricDistance to MeasureUnit.KILOMETER
                } else {
                    metricDistance * 1000f to MeasureUnit.METER
                }
            }
            MeasureUnit.YARD -> {
                if (metricDistance >= 1760f) {
                    metricDistance / 1760f to MeasureUnit.MILE
                } else {
                    metricDistance to MeasureUnit.YARD
                }
            }
            MeasureUnit.MILE -> {
                if (metricDistance >= 1f) {
                    metricDistance to MeasureUnit.MILE
                } else {
                    metricDistance * 1760f to MeasureUnit.YARD
                }
            }
            else -> error("cannot handle this measure unit")
        }
        val locale = LocaleUtils.getLocale(context)
        val measureFormat = synchronized(formatCache) {
            formatCache[locale] ?: MeasureFormat.getInstance(locale, MeasureFormat.FormatWidth.SHORT).also {
                formatCache[locale] = it
            }
        }

        val formattingDistance = normalizedMetricDistance.first
        val formattingUnit = normalizedMetricDistance.second

        // Large units keep one decimal up to 10 and whole numbers above it, so 1.243 mi becomes
        // 1.2 and 12.4 km becomes 12. Exactly 10.0 stays in the one-decimal branch.
        val formattingNumber = if (formattingUnit == MeasureUnit.KILOMETER || formattingUnit == MeasureUnit.MILE) {
            if (formattingDistance > 10f) {
                formattingDistance.roundToInt()
            } else {
                val roundingTimes10 = (formattingDistance * 10).roundToInt()
                roundingTimes10 / 10f
            }
        } else {
            // toInt truncates, and values above 10 then round to the nearest ten, so 437.6 m
            // becomes 437 and then 440, while 8.9 m becomes 8.
            val distanceInt = formattingDistance.toInt()
            if (distanceInt > 10) {
                (distanceInt + 5) / 10 * 10
            } else {
                distanceInt
            }
        }

        // formattingNumber is an Int or a Float depending on the branch above, and Measure accepts
        // either as a Number.
        return measureFormat.formatMeasures(Measure(formattingNumber, formattingUnit))
    }
}
