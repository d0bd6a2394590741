package app.config

/**
 * Reads a boolean configuration option.
 * Parses "1" as true, all other values as false.
 */
class BooleanOption(
    key: String,
    defaultValue: Boolean,
) : ConfigOption<Boolean>(key, defaultValue) {
    /**
     * Only the exact text "1" is true, so "true" or " 1" read as false.
     */
    override fun parseValue(raw: String): Boolean = raw == "1"
}
