/*
 * Formats a currency amount for the app's current locale by turning it into an ICU CurrencyAmount
 * and passing it to a currency MeasureFormat, which is created once per locale and kept in a
 * cache.
 */
package com.cytadex.domain.icu.measure

import android.icu.text.MeasureFormat
import android.icu.util.Currency
import android.icu.util.CurrencyAmount
import androidx.collection.mutableScatterMapOf
import com.cytadex.app.InjectingApplication
import com.cytadex.core.common.util.LocaleUtils
import com.cytadex.util.CurrencyAmount as CurrencyAmount2
import java.util.Locale

class CurrencyFormatter(private val context: InjectingApplication<*, *, *>) {

    private val formatCache = mutableScatterMapOf<Locale, MeasureFormat>()

    /**
     * Format a currency amount based on the user's locale.
     *
     * @param currencyAmount The amount to format
     */
    fun format(currencyAmount: CurrencyAmount2): String {
        // Currency.getInstance throws IllegalArgumentException for a currency code that ICU does
        // not recognize.
        val measureAmount = CurrencyAmount(currencyAmount.amount, Currency.getInstance(currencyAmount.currencyCode))

        val locale = LocaleUtils.getLocale(context)
        // Lookup and insert share one lock on the map, so a locale's format is built at most once
        // even with concurrent callers; entries are never removed.
        val measureFormat = synchronized(formatCache) {
            formatCache[locale] ?: MeasureFormat.getCurrencyFormat(locale).also { format -> formatCache[locale] = format }
        }

        return measureFormat.format(measureAmount)
    }
}
