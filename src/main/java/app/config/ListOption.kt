package app.config

/**
 * Reads a CSV-delimited list configuration option.
 * Splits the raw string by commas and parses each item, filtering out null results.
 */
abstract class ListOption<T>(
    key: String,
    defaultValue: List<T>,
) : ConfigOption<List<T>>(key, defaultValue) {
    override fun parseValue(raw: String): List<T> {
        val items = raw.split(',')

        check(items.isNotEmpty()) { "Wrong CSV configuration value: $raw" }

        // Items are not trimmed. An empty raw string yields one empty item [""], which parseItem
        // receives.
        return items.mapNotNull { parseItem(it) }
    }

    abstract fun parseItem(item: String): T?
}
