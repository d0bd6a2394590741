package app.config

import com.cytadex.data.configuration.ConfigurationKey

/**
 * Generic typed configuration option that reads a value from a string-to-string properties map.
 * Subclasses parse the raw string into their specific type.
 */
abstract class ConfigOption<T>(
    val key: String,
    defValue: T?,
) : ConfigurationKey<T?>(defValue) {
    /**
     * An absent key throws instead of returning the default. A null from parseValue is returned as
     * is.
     */
    override fun parse(properties: Map<String, String>): T? {
        val raw = properties[key] ?: throw IllegalStateException("Missing configuration key: $key")
        return parseValue(raw)
    }

    abstract fun parseValue(raw: String): T?
}
