package com.zalririx.sdk.api.domains

import kotlinx.serialization.Serializable

import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

/**
 * Represents a monetary amount with fixed‑point precision.
 *
 * The [value] property stores the amount multiplied by 10 000 to preserve four decimal places of precision.
 * For example, the monetary amount of 5.25 is represented as 52 500.
 */
@Serializable
@JvmInline
value class Money(val value: Int) {
    /**
     * Fixed-point back to a Double: 52 500 / 10000.0 gives 5.25.
     */
    val amount
        get() = value / 10000.0

    fun getMoneyFormattedString(currency: String?): String {
        val format: NumberFormat = NumberFormat.getCurrencyInstance(Locale.getDefault())
        // Output stops at two decimals, so extra digits are rounded when printing.
        format.maximumFractionDigits = 2
        try {
            // Without a currency code the locale's default currency is kept
            if (currency != null) {
                format.currency = Currency.getInstance(currency)
            }
        } catch (ex: IllegalArgumentException) {
            // An unsupported currency code is only logged, and formatting goes on with the
            // locale's currency.
            ex.printStackTrace()
        }
        return format.format(amount)
    }
}
