package com.cytadex.domain.icu.measure

import kotlin.LazyThreadSafetyMode

/**
 * Represents a duration Broken down into its components (days, hours, minutes, seconds).
 */
data class DurationUnits(
    val days: DurationUnit,
    val hours: DurationUnit,
    val minutes: DurationUnit,
    val seconds: DurationUnit,
) {
    /**
     * Days, hours and minutes; zero and negative parts are left out, so an all-zero duration
     * formats as an empty string.
     */
    val formatted by lazy(LazyThreadSafetyMode.PUBLICATION) {
        sequenceOf(days, hours, minutes)
            .filter { it.unit > 0L }
            .joinToString(" ") { it.text }
    }
}
