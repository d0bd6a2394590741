package app.config

import kotlin.enums.EnumEntries

/**
 * Reads an enum configuration option by matching the raw string to an enum entry name.
 * Falls back to the default value if the string doesn't match or [toValue] returns null.
 */
abstract class EnumOption<E : Enum<E>, T>(
    val entries: EnumEntries<E>,
) : ConfigOption<T?>("defaultTripPlanOption", null) {
    /**
     * Every subclass reads the fixed key defaultTripPlanOption. An unmatched name or a null
     * toValue gives defaultValue.
     */
    override fun parseValue(raw: String): T? =
        entries
            .find { it.name == raw }
            ?.let { toValue(it) }
            ?: defaultValue

    abstract fun toValue(entry: E): T?
}
