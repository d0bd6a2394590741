package app.config

/**
 * Reads a CSV-delimited list of integer values from configuration.
 */
class IntListOption(
    key: String,
    defaultValue: List<Int>,
) : ListOption<Int>(key, defaultValue) {
    /**
     * A non-numeric item throws, so the whole list fails instead of skipping it.
     */
    override fun parseItem(item: String): Int? = item.toInt()
}
