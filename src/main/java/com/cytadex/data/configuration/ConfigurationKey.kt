package com.cytadex.data.configuration

/**
 * One typed value of a metro's configuration, parsed from its string properties. The repository
 * falls back to [defaultValue] when parsing throws.
 */
abstract class ConfigurationKey<T>(val defaultValue: T) {

    abstract fun parse(properties: Map<String, String>): T
}
