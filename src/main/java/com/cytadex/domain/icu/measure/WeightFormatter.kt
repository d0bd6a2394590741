/*
 * Formats a weight given in grams as a short-width measure, choosing ounces or pounds, or grams or
 * kilograms, from the user's mass unit setting. Output has at most two fraction digits in the
 * current locale; formats are cached per locale while the unit is chosen on each call.
 */
package com.cytadex.domain.icu.measure

import android.icu.text.MeasureFormat
import android.icu.text.NumberFormat
import android.icu.util.Measure
import android.icu.util.MeasureUnit
import androidx.collection.mutableScatterMapOf
import com.cytadex.app.InjectingApplication
import com.cytadex.core.common.util.LocaleUtils
import com.cytadex.core.model.util.MassMeasureUnitSystem
import com.cytadex.data.icu.measure.MeasureSystemSource
import kotlinx.coroutines.flow.first
import java.util.Locale

class WeightFormatter(
    private val context: InjectingApplication<*, *, *>,
    private val measureSystemRepository: MeasureSystemSource
) {

    // Caches
    private val measureFormatCache = mutableScatterMapOf<Locale, MeasureFormat>()

    suspend fun formatWeight(weightInGrams: Int): String {
        val (value, unit) = when (measureSystemRepository.getMeasureSystemFlow().first().mass) {
            MassMeasureUnitSystem.OUNCE -> {
                // 1 gram = 0.035274 ounces, 16 ounces = 1 pound
                val weightInOunces = weightInGrams * 0.035274
                // Below 16 ounces stays in ounces; otherwise it converts to pounds, e.g. 500 g is
                // 17.637 oz, which becomes about 1.1023 lb and prints as 1.1.
                if (weightInOunces < 16) {
                    weightInOunces to MeasureUnit.OUNCE
                } else {
                    weightInOunces / 16 to MeasureUnit.POUND
                }
            }
            MassMeasureUnitSystem.GRAM -> {
                // Under 1000 g the whole gram value is kept as an Int; from 1000 g it divides by
                // 1000.0, so 1500 g gives 1.5 kg.
                if (weightInGrams < 1000) {
                    weightInGrams to MeasureUnit.GRAM
                } else {
                    weightInGrams / 1000.0 to MeasureUnit.KILOGRAM
                }
            }
        }

        val locale = LocaleUtils.getLocale(context)
        val format = synchronized(measureFormatCache) {
            measureFormatCache[locale]
                ?: run {
                    val decimalFormat = NumberFormat.getInstance(locale).apply {
                        minimumFractionDigits = 0
                        maximumFractionDigits = 2
                    }
                    MeasureFormat.getInstance(locale, MeasureFormat.FormatWidth.SHORT, decimalFormat)
                        .also { measureFormatCache[locale] = it }
                }
        }
        // The value is an Int for small gram weights and a Double otherwise, so it is cast to
        // Number for Measure.
        return format.formatMeasures(Measure(value as Number, unit))
    }
}
