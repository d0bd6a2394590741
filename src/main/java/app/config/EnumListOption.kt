package app.config

import kotlin.enums.EnumEntries

/**
 * Reads a CSV-delimited list of enum values from configuration.
 * Each item is matched by enum name, then converted via [toValue];
 * items that match no entry are skipped.
 */
abstract class EnumListOption<E : Enum<E>, T>(
    key: String,
    val entries: EnumEntries<E>,
    defaultValue: List<T>,
) : ListOption<T>(key, defaultValue) {
    /**
     * Matching is exact and case-sensitive with no trimming. In "A, B" the item " B" matches
     * nothing and is skipped.
     */
    override fun parseItem(item: String): T? =
        entries
            .find { it.name == item }
            ?.let { toValue(it) }

    abstract fun toValue(entry: E): T?
}
