package com.cytadex.data.configuration

/**
 * The values of several configuration keys of one metro, read together.
 */
data class ConfigurationValues(val values: Map<ConfigurationKey<*>, Any?>) {

    @Suppress("UNCHECKED_CAST")
    operator fun <T> get(key: ConfigurationKey<T>): T = values[key] as T
}
