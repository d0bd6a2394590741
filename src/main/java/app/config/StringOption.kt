package app.config

/**
 * Reads a string configuration option.
 */
class StringOption(
    key: String,
    defaultValue: String?,
) : ConfigOption<String?>(key, defaultValue) {
    /**
     * Returns the raw text unchanged, with surrounding whitespace kept.
     */
    override fun parseValue(raw: String): String? = raw
}
