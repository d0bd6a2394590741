/*
 * Formats a minute count as a short-width measure in the app's current locale, keeping one
 * MeasureFormat per locale for reuse.
 */
package com.cytadex.domain.icu.measure

import android.icu.text.MeasureFormat
import android.icu.util.Measure
import android.icu.util.MeasureUnit
import androidx.collection.mutableScatterMapOf
import com.cytadex.app.InjectingApplication
import com.cytadex.core.common.util.LocaleUtils
import java.util.Locale

class MinutesFormatter(private val context: InjectingApplication<*, *, *>) {

    // Caches
    private val measureFormatCache = mutableScatterMapOf<Locale, MeasureFormat>()

    fun formatMinutes(minutes: Long): String {
        val locale = LocaleUtils.getLocale(context)
        // The locale is read on every call, so a locale change picks a different cache entry; the
        // lock lets concurrent callers share the map.
        val format = synchronized(measureFormatCache) {
            measureFormatCache[locale]
                ?: MeasureFormat.getInstance(locale, MeasureFormat.FormatWidth.SHORT).also {
                    measureFormatCache[locale] = it
                }
        }
        return format.formatMeasures(Measure(minutes, MeasureUnit.MINUTE))
    }
}
