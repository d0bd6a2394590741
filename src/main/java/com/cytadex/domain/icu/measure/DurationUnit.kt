package com.cytadex.domain.icu.measure

/**
 * Represents a formatted duration unit (e.g., the "minutes" part of "2 hours and 30 minutes").
 *
 * @property unit Value of the specific duration unit (e.g., 30 for minutes in the example above).
 * @property text The formatted string for this unit (e.g., "30 min").
 * @property unitIndexRange The range within [text] where the unit name is located (e.g., "min").
 */
data class DurationUnit(val unit: Long, val text: String, val unitIndexRange: IntRange)
