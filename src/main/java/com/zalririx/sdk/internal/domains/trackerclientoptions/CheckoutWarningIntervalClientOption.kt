package com.zalririx.sdk.internal.domains.trackerclientoptions

import com.zalririx.sdk.api.domains.Duration

/** The interval of the tracker's checkout warnings, in milliseconds. Written as "name:value". */
data class CheckoutWarningIntervalClientOption(val checkoutWarningInterval: Duration) : TrackerClientOption(OptionName.CHECKOUT_WARNING_INTERVAL) {

    override fun toString(): String = "$optionName:${checkoutWarningInterval.toMillis()}"

    companion object {
        /** Parses "name:value", or gives null if it can't be parsed. */
        fun fromString(trackerClientOptionString: String): CheckoutWarningIntervalClientOption? {
            val parts = trackerClientOptionString.split(':', limit = 2)
            if (parts.size != 2) return null
            return try {
                CheckoutWarningIntervalClientOption(Duration.ofMillis(parts[1].toLong()))
            } catch (err: NumberFormatException) {
                null
            }
        }
    }
}
