package com.cytadex.data.configuration

import kotlinx.coroutines.flow.Flow

/**
 * A metro's configuration, read key by key; each stream emits again when the stored
 * configuration changes.
 */
interface ConfigurationRepository {

    fun <T> getConfigurationKeyStream(metroId: String, key: ConfigurationKey<T>): Flow<T>

    suspend fun <T> getConfigurationKey(metroId: String, key: ConfigurationKey<T>): T

    fun getConfigurationKeysStream(metroId: String, vararg keys: ConfigurationKey<*>): Flow<ConfigurationValues>
}
