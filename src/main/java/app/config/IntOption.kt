package app.config

/**
 * Reads an integer configuration option.
 */
class IntOption(
    key: String,
    defaultValue: Int,
) : ConfigOption<Int>(key, defaultValue) {
    /**
     * Non-numeric text throws NumberFormatException rather than falling back to the default.
     */
    override fun parseValue(raw: String): Int = raw.toInt()
}
